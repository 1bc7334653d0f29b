/*
 * Wraps a CrashlyticsRegistrar as an InstanceFactory: the static create builds the wrapper, and
 * create(DependencySource) later forwards the stored registrar and the dependencies to
 * CrashlyticsRegistrar.a.
 */
package unnamed;

import com.google.firebase.crashlytics.CrashlyticsRegistrar;

public final class CrashlyticsComponentFactory implements InstanceFactory {
    public final CrashlyticsRegistrar registrar;

    public CrashlyticsComponentFactory(CrashlyticsRegistrar registrar) {
        this.registrar = registrar;
    }

    public static InstanceFactory create(CrashlyticsRegistrar registrar) {
        return new CrashlyticsComponentFactory(registrar);
    }

    @Override
    public Object create(DependencySource dependencies) {
        return CrashlyticsRegistrar.a(this.registrar, dependencies);
    }
}
