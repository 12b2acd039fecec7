// Stand-in: the view binding interface that the generated bindings implement. No registry here
// serves a view binding package, so this one-method interface stands here.
package android.viewbinding;

import android.view.View;

public interface ViewBinding {
    View getRoot();
}
