/*
 * Same two fields as CodeResult; missing JSON keys leave them null.
 */
package app.data.model.stub;

/**
 * The envelope of the SMS code answer, read with Gson: code "200" or an error code, and the
 * server's message.
 */
public class CodeVerifyResult {
    public String code;
    public String message;
}
