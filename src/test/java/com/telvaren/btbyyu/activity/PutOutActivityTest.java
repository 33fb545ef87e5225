/*
 * Checks the talk composer: its validation toasts, a picture grid capped at three, deleting a
 * picture, and publishing. After publishing, the talk is read back from the server and each
 * uploaded picture URL is downloaded to compare contents. Pictures are supplied by answering the
 * picker's startActivityForResult request with a temporary file, so no real picker runs.
 */
package com.telvaren.btbyyu.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.qh.scrblibrary.entity.MineTalk;
import com.telvaren.btbyyu.CommunityTest;
import com.telvaren.btbyyu.R;
import com.telvaren.btbyyu.http.ApiManager;
import com.wildma.pictureselector.PictureBean;
import com.wildma.pictureselector.PictureSelector;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/**
 * Publishing a talk: its text and up to three pictures, each uploaded before the talk goes out.
 */
public class PutOutActivityTest extends CommunityTest {

    @Test
    public void publishesTextWithAtMostThreeUploadedPictures() throws Exception {
        long me = loggedIn("13930000010").getId();
        PutOutActivity activity = Robolectric.buildActivity(PutOutActivity.class).setup().get();
        click(activity.btnHeaderRight);
        // Publishing checks the text before the pictures. Empty text gives this toast; text with
        // no pictures gives the next one.
        assertEquals("请输入内容", ShadowToast.getTextOfLatestToast());
        activity.etInfo.setText("三张图的说说");
        click(activity.btnHeaderRight);
        assertEquals("请选择图片", ShadowToast.getTextOfLatestToast());

        pick(activity, "first");
        pick(activity, "second");
        pick(activity, "third");
        // Position 0 is tapped for every pick. Once three pictures are chosen, the tap only toasts
        // and starts nothing.
        tap(activity.rvImage, 0, R.id.img);
        assertEquals("最多选取三张图片哟", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivityForResult());
        tap(activity.rvImage, 2, R.id.img_delete);
        // The count stays 3: two pictures plus the add cell, which comes back below three. After
        // publishing only the add cell remains, hence the 1 further down.
        assertEquals(3, activity.rvImage.getAdapter().getItemCount());
        pick(activity, "fourth");

        click(activity.btnHeaderRight);
        waitFor(() -> "发布成功".equals(ShadowToast.getTextOfLatestToast()));
        // Publishing resets the composer: only the add cell is left and the text box is empty.
        assertEquals(1, activity.rvImage.getAdapter().getItemCount());
        assertEquals("", activity.etInfo.getText().toString());
        // This user has published only this talk, so the first entry returned for the user's id is
        // that talk.
        MineTalk.ListBean talk = ApiManager.getTalkById(me).execute().body().get(0);
        assertEquals("三张图的说说", talk.getContent());
        // The talk's picture field holds the uploaded URLs joined by commas.
        String[] urls = talk.getPicture().split(",");
        String[] contents = new String[urls.length];
        for (int i = 0; i < urls.length; i++) {
            try (InputStream in = new URL(urls[i]).openStream()) {
                contents[i] = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
        }
        // The contents are sorted so the order of the returned URLs doesn't matter. The result
        // shows that the delete removed "second".
        Arrays.sort(contents);
        assertArrayEquals(new String[]{"first", "fourth", "third"}, contents);
    }

    /** Taps the add cell and answers the picker with a small file, as the picker does. */
    private static void pick(Activity activity, String content) throws Exception {
        tap(((PutOutActivity) activity).rvImage, 0, R.id.img);
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        // Checks that the tap asked the picture picker, by its request code.
        assertEquals(PictureSelector.SELECT_REQUEST_CODE, request.requestCode);
        File file = File.createTempFile(content, ".png");
        // The file's bytes are its label, so a downloaded upload shows which pick it came from.
        Files.write(file.toPath(), content.getBytes(StandardCharsets.UTF_8));
        // Delivers RESULT_OK with a PictureBean to the request that was just started, in the shape
        // the picker returns.
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK,
                new Intent().putExtra(PictureSelector.PICTURE_RESULT, new PictureBean(file.getPath())));
    }
}
