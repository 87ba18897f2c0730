package com.lorvelia.gallery;

/**
 * Flash values 1–2 and direction values 3–4 do not overlap, so a status cannot be mistaken for a
 * direction.
 */
public interface ICamera {
    int CAMERA_DIRECTION_BEHIND = 4;
    int CAMERA_DIRECTION_FRONT = 3;
    int FLASH_STATUE_CLOSE = 2;
    int FLASH_STATUE_OPEN = 1;

    /**
     * init
     */
    void init();

    /**
     * open Flash
     */
    void openFlash();

    /**
     * close Flash
     */
    void closeFlash();

    /**
     * get Flash status
     *
     * @return ICamera.{@link #FLASH_STATUE_CLOSE} or ICamera.{@link #FLASH_STATUE_OPEN}
     */
    int getFlashStatus();

    /**
     * get camera Direction
     *
     * @return ICamera.{@link #CAMERA_DIRECTION_FRONT} or ICamera.{@link #CAMERA_DIRECTION_BEHIND}
     */
    int getCameraDirection();

    /**
     * switch camera behind
     */
    void switchCamera2Behind();

    /**
     * switch camera front
     */
    void switchCamera2Front();

    /**
     * take Photo
     */
    void takePhoto();
}
