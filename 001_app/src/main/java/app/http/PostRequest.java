/*
 * Collects form fields, file parts and an optional raw text for a POST, and turns them into a
 * single OkHttp body only when Request.build() calls body(). Repeated names are kept as separate
 * entries, in the order added.
 */
package app.http;

import java.io.File;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.List;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * The body is the raw text given to body/setBody/upJson if any; else a multipart form when a file
 * was added; else a url-encoded form of the fields.
 */
public class PostRequest extends Request<PostRequest> {

    private static final MediaType JSON = MediaType.get("application/json; charset=utf-8");

    private final List<String[]> fields = new ArrayList<>();
    private final List<Object[]> files = new ArrayList<>();
    private String rawBody;

    public PostRequest(String url) {
        super(url);
    }

    @Override
    public PostRequest addParam(String name, String value) {
        // A null value is stored as an empty string, so the field still goes out.
        fields.add(new String[]{name, value == null ? "" : value});
        return this;
    }

    public PostRequest formParam(String name, String value) {
        return addParam(name, value);
    }

    public PostRequest field(String name, String value) {
        return addParam(name, value);
    }

    public PostRequest addFile(String name, File file) {
        files.add(new Object[]{name, file});
        return this;
    }

    public PostRequest file(String name, File file) {
        return addFile(name, file);
    }

    public PostRequest body(String body) {
        // Once set, even from null, the raw body overrides every field and file.
        rawBody = body == null ? "" : body;
        return this;
    }

    public PostRequest setBody(String body) {
        return body(body);
    }

    public PostRequest upJson(String json) {
        return body(json);
    }

    @Override
    protected String method() {
        return "POST";
    }

    @Override
    protected RequestBody body() {
        if (rawBody != null) {
            // Sent as UTF-8 JSON whichever of body, setBody or upJson set it.
            return RequestBody.create(rawBody, JSON);
        }
        if (!files.isEmpty()) {
            MultipartBody.Builder multipart = new MultipartBody.Builder().setType(MultipartBody.FORM);
            // Plain fields come first in the multipart form, then the file parts.
            for (String[] field : fields) {
                multipart.addFormDataPart(field[0], field[1]);
            }
            for (Object[] part : files) {
                File file = (File) part[1];
                // When the file name gives no known type, the part falls back to
                // application/octet-stream.
                String type = URLConnection.guessContentTypeFromName(file.getName());
                multipart.addFormDataPart((String) part[0], file.getName(),
                        RequestBody.create(file, MediaType.get(type != null ? type : "application/octet-stream")));
            }
            return multipart.build();
        }
        // With neither raw body nor files this still builds a form, empty if no fields were added,
        // as OkHttp requires a body for POST.
        FormBody.Builder form = new FormBody.Builder();
        for (String[] field : fields) {
            form.add(field[0], field[1]);
        }
        return form.build();
    }
}
