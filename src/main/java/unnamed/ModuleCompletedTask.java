/*
 * Tells a remote module, on behalf of the host, that the module with this id and name has
 * completed. The result comes back through a ModuleResultCallback that carries the host, callback,
 * id, name and result code.
 */
package unnamed;

import android.os.RemoteException;

public final class ModuleCompletedTask extends ModuleTask {
  public final ModuleHost host;
  public final int moduleId;
  public final String moduleName;
  public final TaskCallback callback;
  public final int resultCode;

  public ModuleCompletedTask(
    ModuleHost host,
    TaskCallback task,
    int moduleId,
    String moduleName,
    TaskCallback callback,
    int resultCode
  ) {
    super(task);
    this.host = host;
    this.moduleId = moduleId;
    this.moduleName = moduleName;
    this.callback = callback;
    this.resultCode = resultCode;
  }

  @Override
  public final void notifyCompleted() {
    try {
      // The service is fetched from the host's connection each time this runs, and the cast
      // assumes it is a RemoteModule.
      RemoteModule module = (RemoteModule) ModuleHost.connectionOf(this.host).service();
      module.notifyModuleCompleted(
        ModuleHost.packageNameOf(this.host),
        ModuleHost.moduleBundle(this.moduleId, this.moduleName),
        ModuleHost.defaultBundle(),
        new ModuleResultCallback(
          this.host,
          this.callback,
          this.moduleId,
          this.moduleName,
          this.resultCode
        )
      );
    } catch (RemoteException e) {
      // A failed remote call is logged and not rethrown, so the result callback is never created
      // or reached in that case.
      ModuleHost.logger().error(e, "notifyModuleCompleted");
    }

  }
}
