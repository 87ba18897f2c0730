// Stand-in for Flutter's SplashScreen (the Flutter engine is a host this project can't hold).
package io.flutter.embedding.android;

public interface SplashScreen {
}
