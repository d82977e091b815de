// Stand-in for the ads SDK's repackaged task completion source (not served): keeps the result it is given.
package datasource;

public final class TaskSource {
    public volatile Object result;

    public void setResult(Object result) {
        this.result = result;
    }
}
