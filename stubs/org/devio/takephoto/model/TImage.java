// Stand-in for TakePhoto's model.TImage: the file path of a taken (and compressed) photo.
package org.devio.takephoto.model;

public class TImage {
    private final String compressPath;

    private TImage(String compressPath) {
        this.compressPath = compressPath;
    }

    public static TImage of(String compressPath) {
        return new TImage(compressPath);
    }

    public String getCompressPath() {
        return compressPath;
    }
}
