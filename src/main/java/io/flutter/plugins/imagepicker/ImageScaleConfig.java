package io.flutter.plugins.imagepicker;

/**
 * The scaling settings that an ImageResizer is made with; the resizer takes its limits from each
 * call, so there are none here.
 */
class ImageScaleConfig {
}
