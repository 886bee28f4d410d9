/*
 * Holds typed references to the gimbal fine-tune views: the minus and plus images, the value text,
 * the OK text, and the left, middle and right texts. inflate puts the layout's views straight into
 * the given parent, then calls bind on that parent, so the parent becomes the root. bind builds
 * the object only when all seven lookups succeed. Otherwise it throws an exception that names the
 * first id it could not find.
 */
package ai.evtalix.aircontrol2.databinding;

import ai.evtalix.aircontrol2.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * The constructor is private, so bind is the only way to create an instance, and each field is set
 * once.
 */
public final class UxsdkGimbalFineTuneBinding implements ViewBinding {
  /**
   * This is the view given to bind. After inflate it is the parent that received the layout's
   * children, not a view of the layout itself.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView fpvGimbalFinetuneMinusImg;

  @NonNull
  public final ImageView fpvGimbalFinetunePlusImg;

  @NonNull
  public final TextView fpvGimbalFinetuneValueTv;

  @NonNull
  public final TextView fpvGimbalOkBtn;

  @NonNull
  public final TextView fpvLeftTv;

  @NonNull
  public final TextView fpvMiddleTv;

  @NonNull
  public final TextView fpvRightTv;

  private UxsdkGimbalFineTuneBinding(@NonNull View rootView,
      @NonNull ImageView fpvGimbalFinetuneMinusImg, @NonNull ImageView fpvGimbalFinetunePlusImg,
      @NonNull TextView fpvGimbalFinetuneValueTv, @NonNull TextView fpvGimbalOkBtn,
      @NonNull TextView fpvLeftTv, @NonNull TextView fpvMiddleTv, @NonNull TextView fpvRightTv) {
    this.rootView = rootView;
    this.fpvGimbalFinetuneMinusImg = fpvGimbalFinetuneMinusImg;
    this.fpvGimbalFinetunePlusImg = fpvGimbalFinetunePlusImg;
    this.fpvGimbalFinetuneValueTv = fpvGimbalFinetuneValueTv;
    this.fpvGimbalOkBtn = fpvGimbalOkBtn;
    this.fpvLeftTv = fpvLeftTv;
    this.fpvMiddleTv = fpvMiddleTv;
    this.fpvRightTv = fpvRightTv;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Returns the same view that bind was given, so a caller that used inflate gets its own parent
    // back.
    return rootView;
  }

  @NonNull
  public static UxsdkGimbalFineTuneBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // There is no detached form, because parent always serves as the root. A null parent fails
    // here, before anything is inflated.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // This form of inflate adds the views to parent, and the view it returns is not kept.
    // bind(parent) then finds the children by id.
    inflater.inflate(R.layout.uxsdk_gimbal_fine_tune, parent);
    return bind(parent);
  }

  @NonNull
  public static UxsdkGimbalFineTuneBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Any failed lookup breaks out of this block and skips the constructor. For example, if
    // fpv_gimbal_ok_btn is absent, the first three lookups succeed and id still holds
    // R.id.fpv_gimbal_ok_btn when the exception is thrown.
    missingId: {
      id = R.id.fpv_gimbal_finetune_minus_img;
      ImageView fpvGimbalFinetuneMinusImg = ViewBindings.findChildViewById(rootView, id);
      if (fpvGimbalFinetuneMinusImg == null) {
        break missingId;
      }

      id = R.id.fpv_gimbal_finetune_plus_img;
      ImageView fpvGimbalFinetunePlusImg = ViewBindings.findChildViewById(rootView, id);
      if (fpvGimbalFinetunePlusImg == null) {
        break missingId;
      }

      id = R.id.fpv_gimbal_finetune_value_tv;
      TextView fpvGimbalFinetuneValueTv = ViewBindings.findChildViewById(rootView, id);
      if (fpvGimbalFinetuneValueTv == null) {
        break missingId;
      }

      id = R.id.fpv_gimbal_ok_btn;
      TextView fpvGimbalOkBtn = ViewBindings.findChildViewById(rootView, id);
      if (fpvGimbalOkBtn == null) {
        break missingId;
      }

      id = R.id.fpv_left_tv;
      TextView fpvLeftTv = ViewBindings.findChildViewById(rootView, id);
      if (fpvLeftTv == null) {
        break missingId;
      }

      id = R.id.fpv_middle_tv;
      TextView fpvMiddleTv = ViewBindings.findChildViewById(rootView, id);
      if (fpvMiddleTv == null) {
        break missingId;
      }

      id = R.id.fpv_right_tv;
      TextView fpvRightTv = ViewBindings.findChildViewById(rootView, id);
      if (fpvRightTv == null) {
        break missingId;
      }

      // This line is reached only when all seven views were found.
      return new UxsdkGimbalFineTuneBinding(rootView, fpvGimbalFinetuneMinusImg,
          fpvGimbalFinetunePlusImg, fpvGimbalFinetuneValueTv, fpvGimbalOkBtn, fpvLeftTv,
          fpvMiddleTv, fpvRightTv);
    }
    // getResourceName turns the int id into a readable name for the message. It throws
    // Resources.NotFoundException if the id is not known to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
