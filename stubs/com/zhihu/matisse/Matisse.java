// Stand-in for Matisse (com.zhihu.matisse.Matisse): builds a system picker intent
// (ACTION_GET_CONTENT for the chosen MIME types, several items when more than one may be chosen)
// and starts it for a result; obtainPathResult turns the returned items into file paths (copying
// content that has no file path into the cache dir).
package com.zhihu.matisse;

import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import com.zhihu.matisse.engine.impl.GlideEngine;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public final class Matisse {
    private static final String EXTRA_RESULT_SELECTION_PATH = "extra_result_selection_path";
    private static Context sContext;

    private final Activity mActivity;
    private Set<MimeType> mMimeTypes;
    private int mMaxSelectable = 1;

    private Matisse(Activity activity) {
        mActivity = activity;
        sContext = activity.getApplicationContext();
    }

    public static Matisse from(Activity activity) {
        return new Matisse(activity);
    }

    public Matisse choose(Set<MimeType> mimeTypes) {
        mMimeTypes = mimeTypes;
        return this;
    }

    /** Numbered or ticked selection is the system picker's own business. */
    public Matisse countable(boolean countable) {
        return this;
    }

    public Matisse maxSelectable(int maxSelectable) {
        mMaxSelectable = maxSelectable;
        return this;
    }

    /** The system picker keeps its own theme. */
    public Matisse theme(int themeId) {
        return this;
    }

    /** The system picker keeps its own orientation. */
    public Matisse restrictOrientation(int orientation) {
        return this;
    }

    /** The system picker sizes its own thumbnails. */
    public Matisse thumbnailScale(float scale) {
        return this;
    }

    public Matisse imageEngine(GlideEngine imageEngine) {
        return this;
    }

    /** The system picker has no preview switch. */
    public Matisse showPreview(boolean showPreview) {
        return this;
    }

    public void forResult(int requestCode) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        if (mMimeTypes == null || mMimeTypes.size() != 1) {
            intent.setType("*/*");
            intent.putExtra(Intent.EXTRA_MIME_TYPES, new String[]{MimeType.IMAGE.pattern, MimeType.VIDEO.pattern});
        } else {
            intent.setType(mMimeTypes.iterator().next().pattern);
        }
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, mMaxSelectable > 1);
        mActivity.startActivityForResult(intent, requestCode);
    }

    /** The paths of the picked items. The list is kept in the intent, so later calls see changes to it. */
    public static List<String> obtainPathResult(Intent data) {
        ArrayList<String> paths = data.getStringArrayListExtra(EXTRA_RESULT_SELECTION_PATH);
        if (paths != null) {
            return paths;
        }
        paths = new ArrayList<>();
        List<Uri> uris = new ArrayList<>();
        ClipData clip = data.getClipData();
        if (clip != null) {
            for (int i = 0; i < clip.getItemCount(); i++) {
                uris.add(clip.getItemAt(i).getUri());
            }
        } else if (data.getData() != null) {
            uris.add(data.getData());
        }
        for (Uri uri : uris) {
            String path = toPath(uri);
            if (path != null) {
                paths.add(path);
            }
        }
        data.putStringArrayListExtra(EXTRA_RESULT_SELECTION_PATH, paths);
        return data.getStringArrayListExtra(EXTRA_RESULT_SELECTION_PATH);
    }

    private static String toPath(Uri uri) {
        if (uri == null) {
            return null;
        }
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        if (sContext == null) {
            return null;
        }
        try (Cursor cursor = sContext.getContentResolver().query(uri, new String[]{MediaStore.MediaColumns.DATA}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst() && cursor.getString(0) != null && new File(cursor.getString(0)).canRead()) {
                return cursor.getString(0);
            }
        } catch (Exception ignored) {
            // no file column: the content is copied below
        }
        String type = sContext.getContentResolver().getType(uri);
        String extension = type == null ? "" : type.startsWith("video/") ? ".mp4"
                : type.equals("image/png") ? ".png" : type.equals("image/gif") ? ".gif"
                : type.equals("image/webp") ? ".webp" : ".jpg";
        File dir = new File(sContext.getCacheDir(), "matisse");
        dir.mkdirs();
        File file = new File(dir, System.nanoTime() + extension);
        try (InputStream in = sContext.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
            return file.getAbsolutePath();
        } catch (Exception e) {
            return null;
        }
    }
}
