/*
 * Runnable that calls trySelect on the given select instance, using the deadline TimeMark as the
 * clause object and Unit as the result.
 */
package selectwait;

import lang.Unit;

public final class SelectCompletion implements Runnable {

    public final SelectInstance instance;
    public final TimeMark deadline;

    public SelectCompletion(SelectInstance instance, TimeMark deadline) {
        this.instance = instance;
        this.deadline = deadline;
    }

    @Override
    public final void run(){
      instance.trySelect(deadline, Unit.INSTANCE);
    }
}
