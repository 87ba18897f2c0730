// Stand-in for Flutter's BinaryMessenger (the Flutter engine is a host this project can't hold).
// Messages are method calls as objects: the engine's codec is not part of the stand-in.
package io.flutter.plugin.common;

public interface BinaryMessenger {
    /** Native side: the handler that answers calls coming from Dart on this channel (null removes it). */
    void setMessageHandler(String channel, MethodChannel.MethodCallHandler handler);

    /** Native side: sends a call to Dart on this channel; reply may be null. */
    void send(String channel, MethodCall call, MethodChannel.Result reply);
}
