/*
 * Message carrying an i_2 object that writes its own entries into the outgoing bundle.
 */
package share.model;

import e.x.a.a.a.i_2;

public class MediaMessage extends BaseMessage
{
    public i_2 mediaObject;

}
