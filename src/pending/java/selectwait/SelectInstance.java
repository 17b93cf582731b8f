/*
 * Operations a select in progress exposes: trySelect and completeSelect.
 */
package selectwait;

public interface SelectInstance<R>  {

        public boolean trySelect(Object clauseObject, Object result);

        public void completeSelect(Object result);
}
