// Stand-in for the ads SDK's ad request (not served): a request with no targeting.
package adrequest;

public final class RequestSpec {
    public RequestSpec(Builder builder) {
    }

    public static final class Builder {
    }
}
