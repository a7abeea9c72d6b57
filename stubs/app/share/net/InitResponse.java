// Stand-in for UMeng share's init response; the server cannot be reached, so none is made.
package app.share.net;

public class InitResponse {
}
