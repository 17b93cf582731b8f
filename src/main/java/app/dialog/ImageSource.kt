package app.dialog

/**
 * The image source chosen in the image-source dialog (FontPreviewFragment), written from its
 * callers: ImagePickerCallback maps ordinal 0 to the gallery and 1 to the camera.
 */
enum class ImageSource { Gallery, Camera }
