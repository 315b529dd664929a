// Generated view binding for layout tools_color_activity_replace_fragment.xml, as the Android build writes it.
package ldf.tools.color.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import ldf.tools.color.R;

/**
 * Binding for a layout whose only bound view is its root FrameLayout, so rootView and content are
 * the same object.
 */
public final class ToolsColorActivityReplaceFragmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout content;

  private ToolsColorActivityReplaceFragmentBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout content) {
    this.rootView = rootView;
    this.content = content;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolsColorActivityReplaceFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolsColorActivityReplaceFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation; with attachToParent true the root is added to parent by
    // hand, so parent must then be non-null.
    View root = inflater.inflate(R.layout.tools_color_activity_replace_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolsColorActivityReplaceFragmentBinding bind(@NonNull View rootView) {
    // Checked by hand because no child lookup follows; casting null would succeed and leave both
    // fields null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root itself is the content view; a root of another type throws ClassCastException.
    FrameLayout content = (FrameLayout) rootView;

    return new ToolsColorActivityReplaceFragmentBinding((FrameLayout) rootView, content);
  }
}
