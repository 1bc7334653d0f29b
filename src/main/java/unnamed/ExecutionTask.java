/*
 * Captures an owner, an input and an index as a SyncGuard.Section. execute passes all three to the
 * static TaskOwner.runSection and returns its result, and create just wraps the constructor.
 */
package unnamed;

public final class ExecutionTask implements SyncGuard.Section {
    public final TaskOwner owner;
    public final TaskInput input;
    public final int index;

    public static SyncGuard.Section create(TaskOwner owner, TaskInput input, int index) {
        return new ExecutionTask(owner, input, index);
    }

    public ExecutionTask(TaskOwner owner, TaskInput input, int index) {
        this.owner = owner;
        this.input = input;
        this.index = index;
    }

    @Override
    public Object execute() {
        return TaskOwner.runSection(this.owner, this.input, this.index);
    }
}
