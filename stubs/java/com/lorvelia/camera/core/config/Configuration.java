// Stand-in for the camera library's core (com.lorvelia.camera.core): the camera's settings.
package com.lorvelia.camera.core.config;

public class Configuration {

    private final int camera;

    private Configuration(int camera) {
        this.camera = camera;
    }

    public int getCamera() {
        return camera;
    }

    public static class Builder {

        private int camera;

        public Builder setCamera(int camera) {
            this.camera = camera;
            return this;
        }

        public Configuration build() {
            return new Configuration(camera);
        }
    }
}
