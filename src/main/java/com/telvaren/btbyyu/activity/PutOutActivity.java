/*
 * Lets the user write a text entry with up to three pictures and send it through PutOutPresenter.
 * The picture grid is backed by imagePath. Its first slot holds a null placeholder tile that opens
 * the picture selector, and chosen paths arrive in onActivityResult, which appends them after it.
 * Tapping the header's right button checks the text and uploads each picture path. Each
 * resultImageUrl callback adds the returned URL to a comma-joined string, and once every upload
 * has answered, presenter.load sends that string. putOk resets the text and grid, and showError
 * closes the progress dialog.
 */
package com.telvaren.btbyyu.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telvaren.btbyyu.R;
import com.telvaren.btbyyu.presenter.PutOutPresenter;
import com.telvaren.btbyyu.view.IPutoutView;
import com.gyf.immersionbar.ImmersionBar;
import com.qh.scrblibrary.adapter.ImageItemAdapter;
import com.qh.scrblibrary.base.BaseActivity;
import com.qh.scrblibrary.entity.MyTalk;
import com.wildma.pictureselector.PictureBean;
import com.wildma.pictureselector.PictureSelector;

import java.util.ArrayList;
import java.util.List;

public class PutOutActivity extends BaseActivity<PutOutPresenter,IPutoutView> implements IPutoutView{

    @BindView(R.id.btn_back)
    TextView btnBack;
    @BindView(R.id.btn_header_right)
    TextView btnHeaderRight;
    @BindView(R.id.tv_header_title)
    TextView tvHeaderTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.et_info)
    EditText etInfo;
    @BindView(R.id.rv_image)
    RecyclerView rvImage;
    /**
     * Backing list for the grid: a null placeholder plus the chosen local paths, so its size is
     * one more than the number of chosen pictures.
     */
    private List<String> imagePath = new ArrayList<>();
    private ImageItemAdapter imageItemAdapter;

    /**
     * Number of upload callbacks received in the current send; reset to zero before each send.
     */
    private int count = 0;

    /**
     * Comma-joined URLs returned by the uploads of the current send, such as "u1,u2"; cleared
     * before each send.
     */
    private StringBuffer images = new StringBuffer();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_put_out);
        ButterKnife.bind(this);
        initView();
    }

    @Override
    protected PutOutPresenter createPresenter() {
        return new PutOutPresenter();
    }

    @Override
    protected void initView() {
        ImmersionBar.with(this)
                .titleBar(R.id.toolbar)
                .init();
        tvHeaderTitle.setText("发布");

        btnBack.setOnClickListener(v -> onBackPressed());


        // Starting from one null entry gives the grid its add tile, which the click handler treats
        // as the picker trigger.
        imagePath.clear();
        imagePath.add(null);
        rvImage.setLayoutManager(new GridLayoutManager(this, 4));
        imageItemAdapter = new ImageItemAdapter(imagePath);
        rvImage.setAdapter(imageItemAdapter);

        imageItemAdapter.setOnItemChildClickListener((baseAdapter, itemView, position) -> {
             if (itemView.getId() == R.id.img){
                // A size below 4 means the placeholder plus at most two pictures, so a third may
                // still be added; at size 4 the toast appears instead.
                if (imagePath != null && imagePath.size() < 4){
                    // Only the placeholder (null or empty) opens the picker; tapping a chosen
                    // picture does nothing.
                    if (imageItemAdapter.getItem(position) == null || "".equals(imageItemAdapter.getItem(position))){
                        //选取图片
                        PictureSelector
                                .create(PutOutActivity.this, PictureSelector.SELECT_REQUEST_CODE)
                                .selectPicture(true, 200, 200, 1, 1);
                    }
                }else{
                    showToast("最多选取三张图片哟");
                }
            }else if (itemView.getId() == R.id.img_delete){
                // Removes the entry at the tapped position and redraws the grid, which frees a
                // slot for another pick.
                imagePath.remove(position);
                imageItemAdapter.notifyDataSetChanged();
            }
        });
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        String path = "";
        // Only a successful picker result that carries data adds a path; a cancelled result or
        // another request code leaves the grid unchanged.
        if (resultCode == RESULT_OK) {
            switch(requestCode) {
                case PictureSelector.SELECT_REQUEST_CODE:
                    if (data != null){
                        PictureBean pictureBean = data.getParcelableExtra(PictureSelector.PICTURE_RESULT);
                        path = pictureBean.getPath();
                        imagePath.add(path);
                        imageItemAdapter.notifyDataSetChanged();
                    }
                    break;
            }
        }
    }
    @OnClick(R.id.btn_header_right)
    protected void setViewClick(View v){
        if (checkData()){
            // More than one entry means at least one picture besides the placeholder.
            if (imagePath.size() > 1){
                if (imagePath != null && imagePath.size() > 0){
                    showProgressDialog("数据上传中...");
                    // Clears the counters from any earlier send so that resultImageUrl counts only
                    // this round's callbacks.
                    count = 0;
                    images.setLength(0);
                    for (String url : imagePath){
                        // Skips the null placeholder, so exactly one upload starts per chosen
                        // picture.
                        if (!TextUtils.isEmpty(url)){
                            presenter.uploadImage(url);
                        }
                    }
                }
            }else{
                showToast("请选择图片");
            }
        }
    }

    /**
     * Returns false and shows a toast when the text field is empty; text made only of spaces still
     * passes.
     */
    private boolean checkData(){
        if (TextUtils.isEmpty(etInfo.getText().toString())){
            Toast.makeText(this, "请输入内容", Toast.LENGTH_SHORT).show();
            return  false;
        }
       return  true;
    }

    @Override
    public String getContent() {
        return etInfo.getText().toString();
    }

    @Override
    public long userId() {
        return getLoginUserId();
    }

    @Override
    public void putOk(MyTalk result) {
        dismissDialog();
        if (result != null){
            showToast("发布成功");
            etInfo.setText("");
            // Restores the grid to its single placeholder, as initView does, so the next entry
            // starts empty.
            imagePath.clear();
            imagePath.add(null);
            imageItemAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void resultImageUrl(String url) {
        // imagePath.size() - 1 is the number of chosen pictures. With two pictures the size is 3,
        // so the second callback makes count 2, which meets 2, and load receives "u1,u2"; URLs are
        // joined in the order the callbacks arrive.
        count++;
        if (images.length() <= 0){
            images.append(url);
        }else{
            images.append("," + url);
        }
        if (count >= imagePath.size() -1 && !TextUtils.isEmpty(images.toString())){
            presenter.load(images.toString());
        }
    }

    @Override
    public void showError(String errorMsg) {
        // Closes the upload dialog opened in setViewClick before showing the message.
        dismissDialog();
        showToast(errorMsg);
    }
}
