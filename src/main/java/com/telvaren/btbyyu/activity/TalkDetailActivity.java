/*
 * Shows one talk passed in the launching Intent under TALK_INFO, with its author, text, pictures,
 * a paged comment list, a follow toggle and a like button, and forwards the user's actions to
 * DetailPresenter. onCreate binds the views and reads the talk in initView, then asks the
 * presenter for the first comment page, the follow state, a type 1 operation record and the like
 * count. Results come back through the IDetailView callbacks. The page field and the list shared
 * with CommentAdapter carry the paging state between initData and showResult. The like flag comes
 * from LikeInfo rows stored with LitePal and is set again after each successful like.
 */
package com.telvaren.btbyyu.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telvaren.btbyyu.R;
import com.telvaren.btbyyu.adapter.CommentAdapter;
import com.telvaren.btbyyu.adapter.ImageAdapter;
import com.telvaren.btbyyu.dialog.EditBottomDialog;
import com.telvaren.btbyyu.entity.LikeInfo;
import com.telvaren.btbyyu.entity.LoadAttention;
import com.telvaren.btbyyu.presenter.DetailPresenter;
import com.telvaren.btbyyu.view.IDetailView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.gyf.immersionbar.ImmersionBar;
import com.qh.scrblibrary.base.BaseActivity;
import com.qh.scrblibrary.entity.MineTalk;
import com.qh.scrblibrary.entity.TalkComment;
import com.qh.scrblibrary.util.TimeUtil;
import com.scwang.smart.refresh.header.MaterialHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.footer.ClassicsFooter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.litepal.LitePal;

public class TalkDetailActivity extends BaseActivity<DetailPresenter, IDetailView> implements IDetailView {

    /**
     * Bundle key for the serialized MineTalk.ListBean; without it listBean stays null and setUI
     * fills nothing.
     */
    public static final String TALK_INFO = "talk_info";

    @BindView(R.id.btn_back)
    TextView btnBack;
    @BindView(R.id.btn_header_right)
    Button btnHeaderRight;
    @BindView(R.id.tv_header_title)
    TextView tvHeaderTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.iv_avatar)
    ImageView ivAvatar;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.btn_attention)
    ImageButton btnAttention;
    @BindView(R.id.btn_yi_attention)
    ImageButton btnYiAttention;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.iv_info)
    ImageView ivInfo;
    @BindView(R.id.rv_info)
    RecyclerView rvInfo;
    @BindView(R.id.ll_image)
    LinearLayout llImage;
    @BindView(R.id.rv_comment)
    RecyclerView rvComment;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    @BindView(R.id.et_comment)
    TextView etComment;
    @BindView(R.id.btn_like)
    ImageButton btnLike;
    @BindView(R.id.ll_comment)
    LinearLayout llComment;
    private EditBottomDialog bottomDialog;
    private MineTalk.ListBean listBean;
    private ImageAdapter imageAdapter;
    private CommentAdapter commentAdapter;
    /**
     * The same instance is held by commentAdapter, and showResult changes it in place and then
     * notifies the adapter, so it is not reassigned.
     */
    private List<TalkComment.ListBean> list = new ArrayList<>();
    /**
     * True once this talk's id is found among the stored LikeInfo rows or a like has succeeded;
     * nothing in this class sets it back to false.
     */
    private boolean like = false;
    /**
     * One-based comment page sent by initData; load-more raises it and a successful new comment
     * resets it to 1.
     */
    private int page = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_talk_detail);
        // Views must be bound before initView touches them. initView must also run before the
        // calls below, because it sets listBean and they all read it.
        ButterKnife.bind(this);
        // Registers the presenter for this activity's lifecycle events.
        getLifecycle().addObserver(presenter);
        initView();
        initData();
        attention();
        look();
        loadNum();
    }

    @Override
    protected DetailPresenter createPresenter() {
        return new DetailPresenter<>();
    }

    @Override
    protected void initView() {
        ImmersionBar.with(this)
                .titleBar(R.id.toolbar)
                .init();
        tvHeaderTitle.setText("详情");
        btnBack.setOnClickListener(v -> {
            onBackPressed();
        });
        // The extras may be absent, and then listBean stays null.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            listBean = (MineTalk.ListBean) bundle.getSerializable(TALK_INFO);
        }

        refresh.setRefreshHeader(new MaterialHeader(this));
        refresh.setRefreshFooter(new ClassicsFooter(this));
        refresh.setOnLoadMoreListener(refreshLayout -> {
            // The footer is closed after 300 ms whether or not the next page has arrived.
            refresh.finishLoadMore(300);
            // Example: after page 1, a pull up requests page 2, and showResult appends it because
            // page is no longer 1.
            page++;
            initData();
        });

        commentAdapter = new CommentAdapter(list);
        rvComment.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        rvComment.setAdapter(commentAdapter);
        //设置空视图
        View inflate = LayoutInflater.from(this).inflate(R.layout.empty_layout, null, false);
        TextView tvEmpty = inflate.findViewById(R.id.tv_empty);
        tvEmpty.setText("还没人评论，快去跟帖吧~");
        // The adapter shows this view while list is empty.
        commentAdapter.setEmptyView(inflate);
        // setUI runs here, before initData sends the first comment request.
        setUI();
    }

    /**
     * Handles the five clicks wired by the view binding. The two follow buttons pass true to
     * follow and false to unfollow, and the comment field opens a dialog rather than taking text
     * itself.
     */
    @OnClick({R.id.iv_avatar, R.id.btn_attention, R.id.btn_yi_attention, R.id.et_comment, R.id.btn_like})
    protected void setViewClick(View view) {
        switch (view.getId()) {
            case R.id.iv_avatar:
                // Only a logged-in user is taken to the author's page; anyone else gets the login
                // dialog.
                if (isLogin()) {
                    Bundle bundle = new Bundle();
                    bundle.putLong(OtherMainActivity.USER_ID, listBean.getUserId());
                    gotoActivity(OtherMainActivity.class, bundle);
                } else {
                    showLoginDialog();
                }
                break;
            case R.id.btn_attention:
                presenter.attention(getLoginUserId(), listBean.getUserId(), true);
                break;
            case R.id.btn_yi_attention:
                presenter.attention(getLoginUserId(), listBean.getUserId(), false);
                break;
            case R.id.et_comment:
                showComment();
                break;
            case R.id.btn_like:
                // like is set in setUI, from records stored on this device, and by a successful
                // like. A talk already liked here shows a toast instead of sending another request.
                if (!like) {
                    like();
                } else {
                    showToast("已点赞");
                }
                break;
        }
    }

    /**
     * Requests page number page of this talk's comments, ten per page; showResult decides whether
     * to replace the list or append to it.
     */
    private void initData() {
        Map<String, Object> map = new HashMap<>();
        map.put("talkId", listBean.getId());
        map.put("pageNumber", page);
        map.put("pageSize", 10);
        presenter.loadComment(map);
    }

    /**
     * Records a type 1 operation for this user and talk when the screen opens.
     */
    private void look() {
        Map<String, Object> map = new HashMap<>();
        map.put("userId", getLoginUserId());
        map.put("talkId", listBean.getId());
        // type 1 is sent here, while like() and loadNum() send type 2. like(int, Boolean) only
        // acts on type 2.
        map.put("type", 1);
        presenter.userTalkOperation(map, 1);
    }

    /**
     * Sends a type 2 operation; its outcome arrives in like(int, Boolean).
     */
    private void like() {
        Map<String, Object> map = new HashMap<>();
        map.put("userId", getLoginUserId());
        map.put("talkId", listBean.getId());
        map.put("type", 2);
        presenter.userTalkOperation(map, 2);
    }

    /**
     * On the user's own talk, compared by user id, both follow buttons are hidden and no query is
     * sent. Otherwise isAttention(boolean) decides which button shows.
     */
    private void attention() {
        if (listBean.getUserId() == getLoginUserId()) {
            btnAttention.setVisibility(View.GONE);
            btnYiAttention.setVisibility(View.GONE);
        } else {
            presenter.isAttention(getLoginUserId(), listBean.getUserId());
        }
    }

    /**
     * Asks for the type 2 count; the answer goes to likeNum, which leaves the UI unchanged.
     */
    private void loadNum() {
        Map<String, Object> map = new HashMap<>();
        map.put("userId", getLoginUserId());
        map.put("talkId", listBean.getId());
        map.put("type", 2);
        presenter.loadLikeCount(map);
    }

    /**
     * A new dialog is built on each tap. On send it closes and posts the text, and commentState
     * reloads page 1 if the post succeeds.
     */
    private void showComment() {
        bottomDialog = new EditBottomDialog(this) {
            @Override
            public void onSend(View view, String s) {
                bottomDialog.dismiss();
                Map<String, Object> map = new HashMap<>();
                map.put("userId", getLoginUserId());
                map.put("talkId", listBean.getId());
                map.put("content", s);
                presenter.commentTalk(map);
            }
        };
        bottomDialog.setBackCancelable(true);
        bottomDialog.setcancelable(true);
        bottomDialog.show();
    }

    private void setUI() {
        if (listBean == null) {
            return;
        }
        tvName.setText(listBean.getUser().getNickName());
        // The publish time is moved back 28,800,000 ms, eight hours, before TimeUtil formats it.
        tvTime.setText(TimeUtil.getTime(listBean.getPublishTime() - 28800000L));
        tvContent.setText(listBean.getContent());
        // Every stored LikeInfo row is loaded and scanned, and any row with this talk's id marks
        // it liked, so the ordering does not change the result.
        List<LikeInfo> infos = LitePal.order("id desc").find(LikeInfo.class);
        if (infos != null && infos.size() > 0) {
            for (LikeInfo info : infos) {
                if (listBean.getId() == info.getTalkId()) {
                    like = true;
                }
            }
        }
        if (like) {
            btnLike.setImageResource(R.mipmap.ic_love_sel);
        } else {
            btnLike.setImageResource(R.mipmap.ic_bigxilike);
        }
        // The avatar loads only for a non-empty head URL, cropped to a circle, with ic_user shown
        // while loading and on error; otherwise the layout's own image stays.
        if (!TextUtils.isEmpty(listBean.getUser().getHead())) {
            RequestOptions options = RequestOptions
                    .bitmapTransform(new CircleCrop())
                    .error(R.mipmap.ic_user)
                    .placeholder(R.mipmap.ic_user);
            Glide.with(this)
                    .load(listBean.getUser().getHead())
                    .apply(options)
                    .into(ivAvatar);
        }

        // picture holds comma-separated URLs. Example: "a.jpg,b.jpg" gives two entries and a
        // two-column grid, while "a.jpg" gives one entry, so ivInfo shows it directly.
        List<String> stringList = new ArrayList<>();
        if (!TextUtils.isEmpty(listBean.getPicture())) {
            String[] split = listBean.getPicture().split(",");
            for (int i = 0; i < split.length; i++) {
                stringList.add(split[i]);
            }
        }
        if (stringList.size() > 1) {
            ivInfo.setVisibility(View.GONE);
            rvInfo.setLayoutManager(new GridLayoutManager(this, 2));
            imageAdapter = new ImageAdapter(stringList);
            rvInfo.setAdapter(imageAdapter);
        } else {
            // With zero or one entry, ivInfo loads the raw picture string itself, not an element
            // of stringList.
            ivInfo.setVisibility(View.VISIBLE);
            Glide.with(this)
                    .load(listBean.getPicture())
                    .into(ivInfo);
        }
    }


    @Override
    public void showResult(TalkComment talkComment) {
        // Load-more is on while the server reports more pages.
        refresh.setEnableLoadMore(talkComment.isHasMore());
        // Page 1, including the reload after a new comment, replaces the list; later pages are
        // appended to it.
        if (page == 1) {
            list.clear();
        }
        list.addAll(talkComment.getList());
        commentAdapter.notifyDataSetChanged();
    }

    @Override
    public void commentState(Boolean state) {
        // A failed comment leaves the list and the page as they are.
        if (state) {
            page = 1;
            initData();
        }
    }

    @Override
    public void attentionState(boolean state) {
        // After a follow or unfollow, the follow state is queried again rather than taken from the
        // result. The author's profile, when it is open beneath, queries it again too.
        attention();
        EventBus.getDefault().post(new LoadAttention(true));
    }

    @Override
    public void isAttention(boolean state) {
        // After this, exactly one of the two follow buttons is visible.
        if (state) {
            btnAttention.setVisibility(View.GONE);
            btnYiAttention.setVisibility(View.VISIBLE);
        } else {
            btnAttention.setVisibility(View.VISIBLE);
            btnYiAttention.setVisibility(View.GONE);
        }
    }

    @Override
    public void like(int type, Boolean liked) {
        // Only like results (type 2) change the UI. On success the count is reloaded and the talk
        // id is stored.
        if (type == 2) {
            if (liked) {
                like = true;
                btnLike.setImageResource(R.mipmap.ic_love_sel);
                loadNum();
                saveInfo();
                showToast("点赞成功");
            } else {
                // A failed like only resets the icon; the like flag stays as it was.
                btnLike.setImageResource(R.mipmap.ic_bigxilike);
            }
        }
    }

    /**
     * Stores the talk id on the device so that setUI marks this talk as liked on later visits
     * without asking the server.
     */
    private void saveInfo() {
        LikeInfo likeInfo = new LikeInfo();
        likeInfo.setTalkId(listBean.getId());
        likeInfo.save();
    }

    @Override
    public void likeNum(long num) {

    }

    @Override
    public void showError(String err) {
        showToast(err);
    }
}
