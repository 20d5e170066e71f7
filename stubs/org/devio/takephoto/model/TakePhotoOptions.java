// Stand-in for TakePhoto's model.TakePhotoOptions: the app builds it with no option set.
package org.devio.takephoto.model;

public class TakePhotoOptions {
    public static class Builder {
        public TakePhotoOptions create() {
            return new TakePhotoOptions();
        }
    }
}
