// Stand-in for UMeng share's HTTP client to UMeng's server: that server cannot be had, so no answer comes back.
package app.share.net;

public class RequestSender {
    public static final RequestSender client = new RequestSender();

    public Object send(Object request) {
        return null;
    }
}
