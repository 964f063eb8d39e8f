package com.valtevia.yxqn.ui.activity;

import com.valtevia.yxqn.AppTestSession;
import static com.valtevia.yxqn.AppTestSession.await;
import static com.valtevia.yxqn.AppTestSession.waitFor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.ImageView;

import com.valtevia.server.AppServer;
import com.valtevia.yxqn.AppTestRunner;
import com.valtevia.yxqn.MeApplication;
import com.valtevia.yxqn.R;
import com.valtevia.yxqn.data.api.ApiRepository;
import com.valtevia.yxqn.oss.ServerConfig;
import com.valtevia.yxqn.ui.dialog.PhotoSelectDialog;

import java.awt.image.BufferedImage;
import java.io.File;
import java.net.URL;
import java.nio.file.Files;

import javax.imageio.ImageIO;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

/**
 * Avatar: on the profile screen the user picks a picture from the album, crops it, the app
 * uploads it through the Aliyun OSS SDK to the server's upload endpoint and stores its address as
 * the avatar; an upload the server refuses keeps the old avatar.
 */
@RunWith(AppTestRunner.class)
public class PersonAvatarTest {

    private static final String PHONE = "13800000332";

    private AppServer server;

    @Before
    public void start() throws Exception {
        server = AppServer.start();
        AppTestSession.login(server, PHONE);
        // What MainMapJobActivity's start does: the upload settings from app/oss/image into the user info.
        MeApplication.Companion.getInstance().updateOssConfig(await(ApiRepository.Companion.getInstance()
                .getAliOssConfig(ServerConfig.accessor.getBusinessType(), ServerConfig.accessor.getName())).getData());

        // The device has an album app and the user has allowed storage and camera.
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE);
        ResolveInfo gallery = new ResolveInfo();
        gallery.activityInfo = new ActivityInfo();
        gallery.activityInfo.packageName = "com.android.gallery3d";
        gallery.activityInfo.name = "com.android.gallery3d.app.Wallpaper";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), gallery);
    }

    @After
    public void stop() {
        AppServer.stop();
    }

    private PersonInfoActivity open() {
        Intent intent = new Intent().putExtra(PersonInfoActivity.getKey(), await(ApiRepository.Companion.getInstance().getUserInfo()).getData());
        return Robolectric.buildActivity(PersonInfoActivity.class, intent).setup().get();
    }

    /**
     * Taps the avatar row, chooses the album, answers the album with a picture the test wrote and
     * the crop screen with the cropped picture in its output file, as those apps answer. Returns
     * the cropped bytes.
     */
    private byte[] pickAndCrop(PersonInfoActivity activity) throws Exception {
        activity.findViewById(R.id.item_header).performClick();
        waitFor(() -> activity.getSupportFragmentManager().findFragmentByTag("takeDialog") != null);
        PhotoSelectDialog dialog = (PhotoSelectDialog) activity.getSupportFragmentManager().findFragmentByTag("takeDialog");
        dialog.getDialog().findViewById(R.id.photo_from_album).performClick();
        waitFor(() -> true);

        ShadowActivity shadow = shadowOf(activity);
        ShadowActivity.IntentForResult album = shadow.getNextStartedActivityForResult();
        assertNotNull("no album opened", album);
        assertEquals(Intent.ACTION_PICK, album.intent.getAction());
        File picked = new File(activity.getCacheDir(), "DCIM_0001.jpg");
        ImageIO.write(new BufferedImage(1000, 800, BufferedImage.TYPE_INT_RGB), "jpg", picked);
        shadow.receiveResult(album.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        waitFor(() -> true);

        ShadowActivity.IntentForResult crop = shadow.getNextStartedActivityForResult();
        assertNotNull("no crop screen opened", crop);
        Uri output = crop.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        assertEquals(Uri.fromFile(picked), crop.intent.getData());
        File cropped = new File(output.getPath());
        ImageIO.write(ImageIO.read(picked).getSubimage(100, 0, 800, 800), "jpg", cropped);
        shadow.receiveResult(crop.intent, Activity.RESULT_OK, new Intent().putExtra(MediaStore.EXTRA_OUTPUT, output));
        return Files.readAllBytes(cropped.toPath());
    }

    @Test
    public void croppedPictureIsUploadedAndStoredAsAvatar() throws Exception {
        PersonInfoActivity activity = open();
        byte[] cropped = pickAndCrop(activity);

        waitFor(() -> !server.userByPhone(PHONE).get("headerImg").getAsString().isEmpty());
        String avatar = server.userByPhone(PHONE).get("headerImg").getAsString();
        // The SDK's public address of the object: the endpoint's host (OSS serves on the default port).
        assertEquals(new URL(server.getOssEndpoint()).getHost(), new URL(avatar).getHost());
        assertArrayEquals(cropped, server.upload(new URL(avatar).getPath()));

        // shown at that address, here and on the résumé screen
        ImageView header = activity.findViewById(R.id.img_header);
        waitFor(() -> header.getDrawable() != null);
        ImageView resumeAvatar = Robolectric.buildActivity(ResumeActivity.class).setup().get().findViewById(R.id.iv_avatar);
        waitFor(() -> resumeAvatar.getDrawable() != null);
    }

    @Test
    public void refusedUploadKeepsTheOldAvatar() throws Exception {
        server.setUploadsRefused(true);
        PersonInfoActivity activity = open();
        pickAndCrop(activity);

        // The upload thread ends by hiding the loading dialog the picked picture showed.
        assertTrue(BaseActivity.getLoading(activity).isShowing());
        waitFor(() -> !BaseActivity.getLoading(activity).isShowing());
        assertEquals("", server.userByPhone(PHONE).get("headerImg").getAsString());
    }
}
