// Generated view binding for layout dialog_qr_permission_explain.xml, as the Android build writes it.
package ord.qr.code.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ord.qr.code.R;

/**
 * Binds dialog_qr_permission_explain: a root LinearLayout holding the ivIcon image and the
 * tvContent and tvTitle texts.
 */
public final class DialogQrPermissionExplainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTitle;

  private DialogQrPermissionExplainBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivIcon, @NonNull TextView tvContent, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogQrPermissionExplainBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload: with no parent, the root's XML layout params are dropped and the root
    // is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogQrPermissionExplainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and added by hand when asked; that path dereferences parent, so a null
    // parent with attachToParent true throws.
    View root = inflater.inflate(R.layout.dialog_qr_permission_explain, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogQrPermissionExplainBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run ivIcon, then tvContent, then tvTitle, and stop at the first null; id keeps that
    // child's id for the error below, e.g. when only tvTitle is missing the error names
    // R.id.tvTitle.
    missingId: {
      id = R.id.ivIcon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Built only after all three lookups succeed; the cast needs the root to be a LinearLayout.
      return new DialogQrPermissionExplainBinding((LinearLayout) rootView, ivIcon, tvContent, tvTitle);
    }
    // getResourceName turns the id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
