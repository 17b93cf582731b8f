/*
 * Wraps a detail request's item count in a value object whose equality and hash depend on
 * itemsCount alone; toString reports success, no timeout and status 200 as fixed text.
 */
package app.model2;

public final class RequestForDetailResult {
    public final int itemsCount;

    public RequestForDetailResult(int itemsCount) {
        super();
        this.itemsCount = itemsCount;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        } else {
            return !(o instanceof RequestForDetailResult) ? false : itemsCount == ((RequestForDetailResult)o).itemsCount;
        }
    }

    /**
     * 38161 is 1231 * 31, so itemsCount 0 hashes to (38161 * 31 + 1237) * 31 + 200 = 36711268, and
     * each extra item adds 31 * 31 = 961.
     */
    @Override
    public final int hashCode() {
        // Fixed parts: successful=true (1231), isTimeOut=false (1237), statusCode=200
        return ((38161 + itemsCount) * 31 + 1237) * 31 + 200;
    }

    @Override
    public final String toString() {
        return (new StringBuilder())
            .append("RequestForDetailResult(successful=")
            .append(true).append(", itemsCount=")
            .append(itemsCount).append(", isTimeOut=")
            .append(false)
            .append(", statusCode=").append("200")
            .append(")").toString();
    }
}
