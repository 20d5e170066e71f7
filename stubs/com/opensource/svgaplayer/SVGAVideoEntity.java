// Stand-in for SVGAPlayer's SVGAVideoEntity: an SVGA 2.x file (zlib-deflated protobuf) decoded to its
// view box, frame rate, frame count, bitmap images and image sprites with their per-frame alpha,
// layout and transform. Vector shapes, mattes and audio are not decoded.
package com.opensource.svgaplayer;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.zip.Inflater;

public class SVGAVideoEntity {
    float viewBoxWidth;
    float viewBoxHeight;
    int fps = 20;
    int frames;
    final Map<String, Bitmap> images = new HashMap<>();
    final List<Sprite> sprites = new ArrayList<>();

    static final class Sprite {
        String imageKey;
        final List<float[]> frames = new ArrayList<>();
    }

    /** Each frame is {alpha, layoutWidth, layoutHeight, a, b, c, d, tx, ty}. */
    SVGAVideoEntity(byte[] data, int sampleSize) throws Exception {
        Pb pb = new Pb(inflate(data));
        while (pb.more()) {
            int tag = pb.tag();
            if (tag == (2 << 3 | 2)) {
                Pb params = pb.sub();
                while (params.more()) {
                    int t = params.tag();
                    if (t == (1 << 3 | 5)) {
                        viewBoxWidth = params.f32();
                    } else if (t == (2 << 3 | 5)) {
                        viewBoxHeight = params.f32();
                    } else if (t == (3 << 3)) {
                        fps = (int) params.varint();
                    } else if (t == (4 << 3)) {
                        frames = (int) params.varint();
                    } else {
                        params.skip(t);
                    }
                }
            } else if (tag == (3 << 3 | 2)) {
                Pb entry = pb.sub();
                String key = null;
                Bitmap bitmap = null;
                while (entry.more()) {
                    int t = entry.tag();
                    if (t == (1 << 3 | 2)) {
                        key = entry.str();
                    } else if (t == (2 << 3 | 2)) {
                        Pb value = entry.sub();
                        BitmapFactory.Options options = new BitmapFactory.Options();
                        options.inSampleSize = sampleSize;
                        bitmap = BitmapFactory.decodeByteArray(value.b, value.p, value.end - value.p, options);
                    } else {
                        entry.skip(t);
                    }
                }
                if (key != null && bitmap != null) {
                    images.put(key, bitmap);
                }
            } else if (tag == (4 << 3 | 2)) {
                Pb s = pb.sub();
                Sprite sprite = new Sprite();
                while (s.more()) {
                    int t = s.tag();
                    if (t == (1 << 3 | 2)) {
                        sprite.imageKey = s.str();
                    } else if (t == (2 << 3 | 2)) {
                        sprite.frames.add(frame(s.sub()));
                    } else {
                        s.skip(t);
                    }
                }
                sprites.add(sprite);
            } else {
                pb.skip(tag);
            }
        }
        if (viewBoxWidth <= 0 || viewBoxHeight <= 0) {
            throw new IllegalArgumentException("not an SVGA movie");
        }
    }

    private static float[] frame(Pb f) {
        float[] frame = {0, 0, 0, 1, 0, 0, 1, 0, 0};
        while (f.more()) {
            int t = f.tag();
            if (t == (1 << 3 | 5)) {
                frame[0] = f.f32();
            } else if (t == (2 << 3 | 2)) {
                Pb layout = f.sub();
                while (layout.more()) {
                    int lt = layout.tag();
                    int field = lt >>> 3;
                    if ((lt & 7) == 5 && (field == 3 || field == 4)) {
                        frame[field - 2] = layout.f32();
                    } else {
                        layout.skip(lt);
                    }
                }
            } else if (t == (3 << 3 | 2)) {
                Pb transform = f.sub();
                frame[3] = 0;
                frame[6] = 0;
                while (transform.more()) {
                    int tt = transform.tag();
                    int field = tt >>> 3;
                    if ((tt & 7) == 5 && field >= 1 && field <= 6) {
                        frame[field + 2] = transform.f32();
                    } else {
                        transform.skip(tt);
                    }
                }
            } else {
                f.skip(t);
            }
        }
        return frame;
    }

    private static byte[] inflate(byte[] data) throws Exception {
        Inflater inflater = new Inflater();
        inflater.setInput(data);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        while (!inflater.finished()) {
            int n = inflater.inflate(buffer);
            if (n == 0 && (inflater.needsInput() || inflater.needsDictionary())) {
                throw new IllegalArgumentException("truncated SVGA data");
            }
            out.write(buffer, 0, n);
        }
        inflater.end();
        return out.toByteArray();
    }

    /** A protobuf reader over a slice of a byte array. */
    private static final class Pb {
        final byte[] b;
        int p;
        final int end;

        Pb(byte[] b) {
            this(b, 0, b.length);
        }

        Pb(byte[] b, int p, int end) {
            if (end > b.length || p > end) {
                throw new IllegalArgumentException("bad SVGA data");
            }
            this.b = b;
            this.p = p;
            this.end = end;
        }

        boolean more() {
            return p < end;
        }

        int tag() {
            return (int) varint();
        }

        long varint() {
            long result = 0;
            for (int shift = 0; shift < 64; shift += 7) {
                byte x = b[p++];
                result |= (long) (x & 0x7f) << shift;
                if ((x & 0x80) == 0) {
                    return result;
                }
            }
            throw new IllegalArgumentException("bad varint");
        }

        float f32() {
            int v = (b[p] & 0xff) | (b[p + 1] & 0xff) << 8 | (b[p + 2] & 0xff) << 16 | (b[p + 3] & 0xff) << 24;
            p += 4;
            return Float.intBitsToFloat(v);
        }

        Pb sub() {
            int length = (int) varint();
            Pb sub = new Pb(b, p, p + length);
            p += length;
            return sub;
        }

        String str() {
            Pb s = sub();
            return new String(b, s.p, s.end - s.p, StandardCharsets.UTF_8);
        }

        void skip(int tag) {
            switch (tag & 7) {
                case 0:
                    varint();
                    break;
                case 1:
                    p += 8;
                    break;
                case 2:
                    sub();
                    break;
                case 5:
                    p += 4;
                    break;
                default:
                    throw new IllegalArgumentException("bad wire type");
            }
        }
    }
}
