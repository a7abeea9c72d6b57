// Stand-in for the Flutter v1 engine's BinaryMessenger: messages are passed as objects, not encoded bytes.
package io.flutter.plugin.common;

public interface BinaryMessenger {
    /** Sends a message to the handler set on the channel at the other end; reply may be null. */
    void send(String channel, Object message, BinaryReply reply);

    /** Sets the handler for messages that arrive on the channel at this end (null removes it). */
    void setMessageHandler(String channel, BinaryMessageHandler handler);

    interface BinaryMessageHandler {
        void onMessage(Object message, BinaryReply reply);
    }

    interface BinaryReply {
        void reply(Object reply);
    }
}
