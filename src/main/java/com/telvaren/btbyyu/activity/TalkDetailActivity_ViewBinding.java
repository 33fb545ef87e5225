/*
 * Connects TalkDetailActivity's annotated fields and its setViewClick handler to the views of its
 * layout, and undoes that in unbind. The constructor looks up each id under the source view and
 * fails if a view is missing or has the wrong type. For the five clickable ids it also stores the
 * view and attaches a listener that forwards to setViewClick. unbind clears the fields and
 * detaches those listeners, so it can run only once per binding.
 */
package com.telvaren.btbyyu.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvaren.btbyyu.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class TalkDetailActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled; it is null after unbind, which is how a second unbind is
   * detected.
   */
  private TalkDetailActivity target;

  /**
   * The five clickable views are kept here so that unbind can remove their listeners after the
   * activity's fields are already cleared.
   */
  private View avatarClick;
  private View attentionClick;
  private View yiAttentionClick;
  private View commentClick;
  private View likeClick;

  public TalkDetailActivity_ViewBinding(TalkDetailActivity target) {
    // Searches the whole window from its decor view, so any view in the activity's content can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  public TalkDetailActivity_ViewBinding(final TalkDetailActivity target, View source) {
    this.target = target;

    // Reused for each clickable view: it is found as a plain View, cast to the field's type,
    // stored and given a listener.
    View view;
    // findRequiredViewAsType throws, naming the quoted field, when the id is not found or the view
    // has another type.
    target.btnBack = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'btnBack'", TextView.class);
    target.btnHeaderRight = Utils.findRequiredViewAsType(source, R.id.btn_header_right, "field 'btnHeaderRight'", Button.class);
    target.tvHeaderTitle = Utils.findRequiredViewAsType(source, R.id.tv_header_title, "field 'tvHeaderTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.iv_avatar, "field 'ivAvatar' and method 'setViewClick'");
    target.ivAvatar = Utils.castView(view, R.id.iv_avatar, "field 'ivAvatar'", ImageView.class);
    avatarClick = view;
    // DebouncingOnClickListener drops a click that follows another one too closely, so a double
    // tap calls setViewClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // The clicked view is passed on, and setViewClick picks the action by its id.
        target.setViewClick(clicked);
      }
    });
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_attention, "field 'btnAttention' and method 'setViewClick'");
    target.btnAttention = Utils.castView(view, R.id.btn_attention, "field 'btnAttention'", ImageButton.class);
    attentionClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.setViewClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_yi_attention, "field 'btnYiAttention' and method 'setViewClick'");
    target.btnYiAttention = Utils.castView(view, R.id.btn_yi_attention, "field 'btnYiAttention'", ImageButton.class);
    yiAttentionClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.setViewClick(clicked);
      }
    });
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.ivInfo = Utils.findRequiredViewAsType(source, R.id.iv_info, "field 'ivInfo'", ImageView.class);
    target.rvInfo = Utils.findRequiredViewAsType(source, R.id.rv_info, "field 'rvInfo'", RecyclerView.class);
    target.llImage = Utils.findRequiredViewAsType(source, R.id.ll_image, "field 'llImage'", LinearLayout.class);
    target.rvComment = Utils.findRequiredViewAsType(source, R.id.rv_comment, "field 'rvComment'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.et_comment, "field 'etComment' and method 'setViewClick'");
    target.etComment = Utils.castView(view, R.id.et_comment, "field 'etComment'", TextView.class);
    commentClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.setViewClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_like, "field 'btnLike' and method 'setViewClick'");
    target.btnLike = Utils.castView(view, R.id.btn_like, "field 'btnLike'", ImageButton.class);
    likeClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.setViewClick(clicked);
      }
    });
    target.llComment = Utils.findRequiredViewAsType(source, R.id.ll_comment, "field 'llComment'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    TalkDetailActivity target = this.target;
    // A second call throws here, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The activity stops holding references to its views.
    target.btnBack = null;
    target.btnHeaderRight = null;
    target.tvHeaderTitle = null;
    target.toolbar = null;
    target.ivAvatar = null;
    target.tvName = null;
    target.tvTime = null;
    target.btnAttention = null;
    target.btnYiAttention = null;
    target.tvContent = null;
    target.ivInfo = null;
    target.rvInfo = null;
    target.llImage = null;
    target.rvComment = null;
    target.refresh = null;
    target.etComment = null;
    target.btnLike = null;
    target.llComment = null;

    // Listeners are removed through the stored views, because the activity's fields were nulled
    // above.
    avatarClick.setOnClickListener(null);
    avatarClick = null;
    attentionClick.setOnClickListener(null);
    attentionClick = null;
    yiAttentionClick.setOnClickListener(null);
    yiAttentionClick = null;
    commentClick.setOnClickListener(null);
    commentClick = null;
    likeClick.setOnClickListener(null);
    likeClick = null;
  }
}
