package support.log;

/**
 * The push logger under the spelling that SelectCityActivity imports.
 */
public class PushLogger extends push.sdk.core.log.PushLogger {
}
