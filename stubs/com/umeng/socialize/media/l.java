// Stand-in for Umeng Share's UMWeb under its obfuscated name (com.umeng.socialize.media.l), not
// served by any registry: b(String) = setTitle, a(UMImage) = setThumb, a(String) = setDescription.
package com.umeng.socialize.media;

public class l extends UMWeb {
    public l(String url) {
        super(url);
    }

    public void b(String title) {
        setTitle(title);
    }

    public void a(UMImage thumb) {
        setThumb(thumb);
    }

    public void a(String description) {
        setDescription(description);
    }
}
