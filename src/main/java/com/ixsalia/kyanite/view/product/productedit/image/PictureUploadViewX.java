/*
 * A product-picture picker shows up to three thumbnails in a horizontal list, plus an add cell
 * while fewer are shown. Tapping the add cell or a thumbnail stores the picture being edited as
 * the dialog's tag and opens a camera-or-gallery dialog; the host Activity must forward its
 * results to onActivityResult. The chosen image is copied into a per-shop, per-product, per-index
 * folder, cropped into 160, 320 and 800 files, sent file by file to the remote storage client on
 * an IO thread, and the returned URLs become a picture added at the front of the list.
 */
package com.ixsalia.kyanite.view.product.productedit.image;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.ixsalia.basic.RootApplication;
import com.ixsalia.kyanite.R;
import com.ixsalia.models.PictureImage;
import com.ixsalia.ui.cropper.CropImageActivity;
import com.ixsalia.util.CommonlyMethod;
import com.ixsalia.util.FileUtil;
import com.ixsalia.util.DebugLog;
import com.ixsalia.util.HttpUtils;

import io.reactivex.Single;
import io.reactivex.SingleOnSubscribe;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * 选择图片上传控件
 */
public class PictureUploadViewX extends FrameLayout {
    /**
     * These request codes go to startActivityForResult. The crop step uses the literal 13, so
     * these two must stay different from it.
     */
    private final int REQUEST_GALLERY = 11;
    private final int REQUEST_CAMERA = 12;
    /**
     * True on API 19 and later. There, gallery picks use ACTION_GET_CONTENT and a result may be a
     * document URI, which is resolved through DocumentsContract.
     */
    private boolean convertLocalPath = Build.VERSION.SDK_INT >= 19;

    /**
     * Part of every local folder path and every remote key. It should be set before the user picks
     * a picture; otherwise 0 is used.
     */
    private long productId;
    private String defaultText = "";
    /**
     * The path the camera was asked to write to. It is kept so that a camera result with no data
     * URI can still find the photo.
     */
    private String cameraPhotoPath;
    private PictureAdapter pictureAdapter = new PictureAdapter();
    /**
     * Its tag holds the PictureImage being added or replaced. buildOriginPath, buildCropPaths and
     * the upload all read that tag, so it must be set before a source is chosen.
     */
    private PictureSourceDialog photoDialog;
    /**
     * Inflated once and reused as the view of the add cell. loadingView is the progress view
     * inside it, so upload progress shows in the add cell.
     */
    private View addItemView;
    private View loadingView;

    public PictureUploadViewX(Context context) {
        this(context, null);
    }

    public PictureUploadViewX(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PictureUploadViewX(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The layout must be inflated first because initRecyclerView looks up the list inside it.
        // initRecyclerView also creates photoDialog, which setupDialogListeners then uses.
        LayoutInflater.from(context).inflate(R.layout.layout_picture_upload_view_x, this);

        addItemView = LayoutInflater.from(getContext()).inflate(R.layout.item_layout_picture_upload_view_add, null);
        loadingView = addItemView.findViewById(R.id.product_loading);

        initRecyclerView();
        setupDialogListeners();
    }

    public void setProductId(long productId) {
        this.productId = productId;
    }

    /**
     * Replaces the adapter's list contents with the given images. Passing null throws from addAll.
     */
    public void setData(List<PictureImage> data) {
        pictureAdapter.setImages(data);
    }

    /**
     * Returns the adapter's own list, so changes made through it show once the adapter is
     * notified.
     */
    public List<PictureImage> getData() {
        return pictureAdapter.images;
    }

    private void initRecyclerView() {
        photoDialog = new PictureSourceDialog(getContext());

        // During construction the view has no parent, so getRootView returns this view and the
        // lookup searches the layout just inflated.
        RecyclerView recyclerView = (RecyclerView) getRootView().findViewById(R.id.gv_upload_images);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        recyclerView.setAdapter(pictureAdapter);
    }

    /**
     * Inflates a new dialog content view and wires its three buttons. It runs again each time the
     * add cell is tapped, which replaces the dialog's content.
     */
    private void setupDialogListeners() {
        View view = LayoutInflater.from(getContext())
                .inflate(R.layout.dialog_select_image, null);
        photoDialog.setContentView(view);
        // 拍照
        view.findViewById(R.id.tv_take_photo).setOnClickListener(v -> {
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            // buildOriginPath deletes any earlier original for this picture index, so the camera
            // writes to a path that holds no file.
            File photoFile = new File(buildOriginPath("" + productId));
            cameraPhotoPath = photoFile.getAbsolutePath();

            // The file is passed to the camera app as a content URI from the app's FileProvider
            // authority, not as a plain file URI.
            Uri photoURI = FileProvider.getUriForFile(getContext(),
                    "com.ixsalia.kyanite.fileProvider",
                    photoFile);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
            // Starts the capture only if some app can handle the intent; otherwise it shows the
            // no-capture toast.
            if (CommonlyMethod.isIntentAvailable(getContext(), intent)) {
                ((Activity) getContext()).startActivityForResult(intent, REQUEST_CAMERA);
            } else {
                CommonlyMethod.showToast(R.string.pos_no_capture);
            }
        });

        // 从相册选择
        view.findViewById(R.id.tv_select_from_gallery).setOnClickListener(v -> {
            if (convertLocalPath) {
                try {
                    // With CATEGORY_OPENABLE, the returned URI can be opened as a stream, which
                    // resolveImagePath falls back to when it finds no file path.
                    Intent galleryIntent = new Intent(Intent.ACTION_GET_CONTENT);
                    galleryIntent.addCategory(Intent.CATEGORY_OPENABLE);
                    galleryIntent.setType("image/*");
                    ((Activity) getContext()).startActivityForResult(galleryIntent, REQUEST_GALLERY);
                } catch (Exception e) {
                    // If starting the picker fails, for example because no app handles it, the
                    // error is only printed.
                    e.printStackTrace();
                }
            } else {
                try {
                    // Before API 19, the picker reads from the MediaStore images collection.
                    Intent pickIntent = new Intent(Intent.ACTION_PICK);
                    pickIntent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
                    ((Activity) getContext()).startActivityForResult(pickIntent, REQUEST_GALLERY);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        // 取消
        view.findViewById(R.id.tv_take_cancel).setOnClickListener(v -> {
            if (photoDialog != null) {
                photoDialog.dismiss();

            }
        });
    }

    /**
     * The host Activity must call this with every result. It dismisses the dialog, then sends
     * gallery and camera results to cropping and crop results to upload.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (photoDialog != null && photoDialog.isShowing()) {
            photoDialog.dismiss();
        }
        // Returns only when the result is not OK and either carries no data or is a cancel. For
        // example, a RESULT_OK camera result with null data still goes on.
        if (resultCode != Activity.RESULT_OK && (null == data || resultCode == Activity.RESULT_CANCELED)) {
            return;
        }
        String photoPath;
        switch (requestCode) {
            case REQUEST_GALLERY:
                // Copies the picked image to the origin path. An empty path means the copy failed,
                // and then nothing is cropped.
                photoPath = resolveImagePath(data.getData());
                if (!TextUtils.isEmpty(photoPath)) {
                    startCrop(photoPath);
                }
                break;
            case REQUEST_CAMERA:
                photoPath = null;
                // If the camera app returned a URI, it is resolved like a gallery pick; otherwise
                // the path set through EXTRA_OUTPUT is used.
                if (data != null && data.getData() != null) {
                    if (convertLocalPath && DocumentsContract.isDocumentUri(getContext(), data.getData())) {
                        photoPath = FileUtil.getDocumentPath(getContext(), data.getData());
                    } else {
                        photoPath = FileUtil.getMediaPath(getContext(), data.getData());
                    }
                } else if (TextUtils.isEmpty(cameraPhotoPath)) {
                    return;
                } else {
                    photoPath = cameraPhotoPath;
                }
                startCrop(photoPath);
                break;
            // The crop result returns the three crop paths as extras, and these are uploaded.
            case 13:
                if (data.getAction() != null || data.getExtras() != null) {
                    boolean mCropResult = data.getBooleanExtra("PHOTO_CROP_RESULT", false);
                    String originPath = data.getStringExtra("PHOTO_CROP_SAVEPATH");
                    String pic160Path = data.getStringExtra("PHOTO_CROP_SAVEPATH_160");
                    String pic320Path = data.getStringExtra("PHOTO_CROP_SAVEPATH_320");
                    String pic800Path = data.getStringExtra("PHOTO_CROP_SAVEPATH_800");
                    // Read on the main thread for its index, which the added picture keeps.
                    PictureImage pictureImage = (PictureImage) photoDialog.getTag();
                    Single.create((SingleOnSubscribe<Map<Integer, String>>) emitter -> {
                        try {
                            Map<Integer, String> sizeMap = new HashMap<>();
                            com.aliyun.download2.FileDownloader ossClient = new com.aliyun.download2.FileDownloader();
                            // the placeholder keys of the project's OSS clients (as MessageSender's)
                            ossClient.setAccessKeyId("YOUR_ACCESS_KEY_ID");
                            ossClient.setAccessKeySecret("YOUR_ACCESS_KEY_SECRET");
                            PictureImage tag = (PictureImage) photoDialog.getTag();

                            // Remote keys take the form products/<shop>/<product>/<index>/
                            // followed by _160.jpg, _320.jpg or _800.jpg, with the same parts as
                            // the local crop folder.
                            String preKey = "products/" + RootApplication.getShopPreferences().getShopId()
                                    + "/" + productId + "/" + tag.getIndex() + "/";

                            // Each size is sent only if its crop file exists, and recorded only if
                            // the client returns a non-empty result, so the map may hold any
                            // subset of 160, 320 and 800.
                            if (!TextUtils.isEmpty(pic160Path) && new File(pic160Path).exists()) {
                                String oss160Key = preKey + "_160.jpg";
                                if (!TextUtils.isEmpty(ossClient.downloadText(com.ixsalia.pos.serverconfig.ServerUrlConfig.ossBucket, oss160Key, pic160Path))) {
                                    sizeMap.put(160, com.ixsalia.pos.config.UrlConfig.imageUrl(oss160Key));
                                }
                            }
                            if (!TextUtils.isEmpty(pic320Path) && new File(pic320Path).exists()) {
                                String oss320Key = preKey + "_320.jpg";
                                if (!TextUtils.isEmpty(ossClient.downloadText(com.ixsalia.pos.serverconfig.ServerUrlConfig.ossBucket, oss320Key, pic320Path))) {
                                    sizeMap.put(320, com.ixsalia.pos.config.UrlConfig.imageUrl(oss320Key));
                                }
                            }
                            if (!TextUtils.isEmpty(pic800Path) && new File(pic800Path).exists()) {
                                String oss800Key = preKey + "_800.jpg";
                                if (!TextUtils.isEmpty(ossClient.downloadText(com.ixsalia.pos.serverconfig.ServerUrlConfig.ossBucket, oss800Key, pic800Path))) {
                                    sizeMap.put(800, com.ixsalia.pos.config.UrlConfig.imageUrl(oss800Key));
                                }
                            }
                            emitter.onSuccess(sizeMap);
                        } catch (Exception e) {
                            // Any exception ends the Single with an error, which the toast handler
                            // below shows on the main thread.
                            emitter.onError(e);
                        }
                    }).subscribeOn(io.reactivex.schedulers.Schedulers.io())
                            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                            .doOnSubscribe(disposable -> loadingView.setVisibility(View.VISIBLE))
                            .doFinally(() -> loadingView.setVisibility(View.INVISIBLE))
                            .subscribe(map -> {
                                // Sizes missing from the map, or empty, become empty strings.
                                String p160 = map.containsKey(160) && !TextUtils.isEmpty(map.get(160)) ?
                                        map.get(160) : "";
                                String p320 = map.containsKey(320) && !TextUtils.isEmpty(map.get(320)) ?
                                        map.get(320) : "";
                                String p800 = map.containsKey(800) && !TextUtils.isEmpty(map.get(800)) ?
                                        map.get(800) : "";
                                // Without a 160 URL nothing is added, since addImage also ignores
                                // an image whose P160 is empty.
                                if (!TextUtils.isEmpty(p160)) {
                                    PictureImage image = new PictureImage(productId, pictureImage.getIndex(),
                                            p160, p320, p800);
                                    // Inserted at the front. addImage first drops any picture with
                                    // the same index, so a replaced picture ends up as one entry.
                                    pictureAdapter.addImage(image, 0);
                                }
                            }, throwable -> {
                                throwable.printStackTrace();
                                Toast.makeText(getContext(), throwable.toString(), Toast.LENGTH_SHORT).show();
                            });
                }
                break;
        }
    }

    /**
     * Opens CropImageActivity with request code 13, a fixed aspect ratio, the source path and
     * three output paths. Case 13 of onActivityResult reads the same extra names back.
     */
    private void startCrop(String photoPath) {
        Intent cropIntent = new Intent();
        cropIntent.setClass(getContext(), CropImageActivity.class);
        // Earlier crops for this index are deleted first, so an old file cannot be uploaded if
        // cropping fails to write a new one.
        Map<Integer, String> map = buildCropPaths(productId + "");
        cropIntent.putExtra("PHOTO_CROP_SAVEPATH", photoPath);
        cropIntent.putExtra("FIX_ASPECT_RATIO", true);
        cropIntent.putExtra("PHOTO_CROP_SAVEPATH_160", map.get(160));
        cropIntent.putExtra("PHOTO_CROP_SAVEPATH_320", map.get(320));
        cropIntent.putExtra("PHOTO_CROP_SAVEPATH_800", map.get(800));

        ((Activity) getContext()).startActivityForResult(cropIntent, 13);
    }

    /**
     * Copies the picked image to the origin path and returns that path, or an empty string on
     * failure. A path to an existing file is copied. A null path means the URI has no file path,
     * so its content stream is saved instead. A path to a missing file fails.
     */
    private String resolveImagePath(Uri uri) {
        String photoPath = "";
        String photoFileName = "";
        if (convertLocalPath && DocumentsContract.isDocumentUri(getContext(), uri)) {
            photoFileName = FileUtil.getDocumentPath(getContext(), uri);
        } else {
            photoFileName = FileUtil.getMediaPath(getContext(), uri);
        }

        DebugLog.log("filename", "filename_uri->" + photoFileName);
        String targetFilePath = buildOriginPath(productId + "");
        if (photoFileName != null && new File(photoFileName).exists()) {
            if (!FileUtil.copyFile(photoFileName, targetFilePath)) {
                return "";
            }
        } else if (photoFileName == null) {
            try {
                if (!FileUtil.saveStream(getContext().getContentResolver().openInputStream(uri),
                        targetFilePath)) {
                    return "";
                }
            } catch (FileNotFoundException e) {
                e.printStackTrace();
                return "";
            }
        } else {
            return "";
        }
        photoPath = targetFilePath;
        return photoPath;
    }

    // 原图保存地址，已存在的旧文件先删除
    private String buildOriginPath(String productId) {
        // The dialog's tag must be a PictureImage, because its index names the folder. The folder
        // is created if it is absent.
        PictureImage pictureImage = (PictureImage) photoDialog.getTag();
        String dirPath = Environment.getExternalStorageDirectory().getAbsolutePath() +
                "/ixsalia/crop_upload/" + RootApplication.getShopPreferences().getShopId() +
                "/" + productId + "/" + pictureImage.getIndex() + "/";
        File targetDir = new File(dirPath);
        if (!targetDir.exists()) {
            targetDir.mkdirs();
        }
        String targetFilePath = dirPath + "_origin";
        File targetFile = new File(targetFilePath);
        if (targetFile.exists()) {
            targetFile.delete();
        }
        return targetFilePath;
    }

    // 裁剪文件保存地址
    private Map<Integer, String> buildCropPaths(String productId) {
        // Example: shop 7, product 42 and index 3 give the paths crop_upload/7/42/3/_160, _320 and
        // _800 under the external storage "ixsalia" folder.
        PictureImage pictureImage = (PictureImage) photoDialog.getTag();
        String dirPath = Environment.getExternalStorageDirectory().getAbsolutePath() +
                "/ixsalia/crop_upload/" + RootApplication.getShopPreferences().getShopId() +
                "/" + productId + "/" + pictureImage.getIndex() + "/";
        File targetDir = new File(dirPath);
        if (!targetDir.exists()) {
            targetDir.mkdirs();
        }

        String path160 = dirPath + "_160";
        File file160 = new File(path160);
        if (file160.exists()) {
            file160.delete();
        }
        String path320 = dirPath + "_320";
        File file320 = new File(path320);
        if (file320.exists()) {
            file320.delete();
        }
        String path800 = dirPath + "_800";
        File file800 = new File(path800);
        if (file800.exists()) {
            file800.delete();
        }

        Map<Integer, String> pathMap = new HashMap<>();
        pathMap.put(160, path160);
        pathMap.put(320, path320);
        pathMap.put(800, path800);
        return pathMap;
    }

    /**
     * Builds the same paths as buildCropPaths for a given index, without creating the folder or
     * deleting files, so bindHolder can load a local crop while offline.
     */
    private Map<Integer, String> buildCropPathsFor(String productId, long index) {
        String dirPath = Environment.getExternalStorageDirectory().getAbsolutePath() +
                "/ixsalia/crop_upload/" + RootApplication.getShopPreferences().getShopId() +
                "/" + productId + "/" + index + "/";

        String path160 = dirPath + "_160";
        String path320 = dirPath + "_320";
        String path800 = dirPath + "_800";

        Map<Integer, String> pathMap = new HashMap<>();
        pathMap.put(160, path160);
        pathMap.put(320, path320);
        pathMap.put(800, path800);
        return pathMap;
    }


    /**
     * Opens the source dialog with the clicked picture as its tag, so the next pick reuses that
     * picture's index and replaces it.
     */
    class ImageClickListener implements View.OnClickListener {
        String productId = "0";
        String defaultText = "";
        String imagePath;
        ImageView imageView;
        Object tagObject;

        public ImageClickListener(String productId, Object tagObject, String imagePath, ImageView imageView) {
            this.productId = productId;
            this.imagePath = imagePath;
            this.imageView = imageView;
            this.tagObject = tagObject;
        }

        @Override
        public void onClick(View v) {
            if (photoDialog != null) {
                photoDialog.setTag(tagObject);
                if (!photoDialog.isShowing()) {
                    photoDialog.show();
                }
            }
        }
    }

    /**
     * Shows the images in view type 1 and, while there are fewer than maxImages, one add cell of
     * view type 0 after them.
     */
    class PictureAdapter extends RecyclerView.Adapter {
        private List<PictureImage> images = new ArrayList<>();
        private int maxImages = 3;

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            bindHolder(((BaseViewHolder2) holder), position);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return createHolder(parent, viewType);
        }

        public void setImages(List<PictureImage> images) {
            this.images.clear();
            this.images.addAll(images);
            notifyDataSetChanged();
        }

        /**
         * Does nothing for an image without a 160 URL. Otherwise it removes every entry with the
         * same index before inserting, so each index appears once; position must lie between 0 and
         * the size left after removal.
         */
        public void addImage(PictureImage image, int position) {
            if (!TextUtils.isEmpty(image.getP160())) {
                Iterator<PictureImage> iterator = this.images.iterator();
                while (iterator.hasNext()) {
                    if (iterator.next().getIndex() == image.getIndex()) {
                        iterator.remove();
                    }
                }
                this.images.add(position, image);
                notifyDataSetChanged();
            }
        }

        /**
         * Once three images are shown the add cell disappears, so no further picture can be added.
         */
        public boolean isFull() {
            return this.images.size() >= maxImages;
        }

        public BaseViewHolder2 createHolder(ViewGroup parent, int type) {
            // Every add cell uses the same addItemView instance, which holds the shared
            // loadingView.
            if (type == 0) {
                return new AddViewHolder(addItemView);
            }
            return new ContentViewHolder(LayoutInflater.from(getContext())
                    .inflate(R.layout.item_layout_picture_upload_view_content, null));
        }

        public void bindHolder(BaseViewHolder2 holder, int position) {
            if (getItemViewType(position) == 0) {
                ((AddViewHolder) holder).addTextView.setOnClickListener(v -> {
                    // A new picture takes the current time in milliseconds as its index, so each
                    // add gets its own folder and remote key.
                    PictureImage pictureImage = new PictureImage(productId, System.currentTimeMillis(), "", "", "");
                    // Wires the dialog buttons again before showing the dialog with the new
                    // picture as its tag.
                    setupDialogListeners();
                    photoDialog.setTag(pictureImage);
                    photoDialog.show();
                });
            } else {
                PictureImage pictureImage = images.get(position);
                Map<Integer, String> paths = buildCropPathsFor(productId + "", pictureImage.getIndex());

                String p160 = null;
                String p800 = null;

                ContentViewHolder vh = (ContentViewHolder) holder;
                ImageView imageView = vh.imageView;
                View deleteView = vh.deleteView;
                // Online, the remote 160 URL is loaded. Offline, the local 160 crop file for this
                // index is loaded instead.
                if (HttpUtils.isNetworkAvailable(getContext())) {
                    p160 = pictureImage.getP160();
                    p800 = pictureImage.getP800();
                    // A random signature gives each bind a new cache key, so no cached copy is
                    // reused and the thumbnail is loaded again on every bind.
                    Glide.with(RootApplication.getAppContext())
                            .load(p160)
                            .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL)
                            .signature(new com.bumptech.glide.signature.StringSignature(UUID.randomUUID().toString()))
                            .centerCrop()
                            .placeholder(R.drawable.product_place_holder)
                            .into(imageView);
                } else {
                    Glide.with(RootApplication.getAppContext())
                            .load(new File(paths.get(160)))
                            .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL)
                            .signature(new com.bumptech.glide.signature.StringSignature(UUID.randomUUID().toString()))
                            .centerCrop()
                            .placeholder(R.drawable.product_place_holder)
                            .into(imageView);

                    p800 = pictureImage.getP800();
                }
                imageView.setOnClickListener(new ImageClickListener(pictureImage.getProductId() + "", pictureImage, p800, imageView));
                deleteView.setOnClickListener(v -> {
                    // Removes the item at the position captured at bind time. notifyDataSetChanged
                    // then rebinds every row, so the remaining rows get listeners with their new
                    // positions.
                    images.remove(position);
                    pictureAdapter.notifyDataSetChanged();
                    Toast.makeText(getContext(), getContext().getString(R.string.wechat_product_photo_del_success), Toast.LENGTH_SHORT).show();
                });
            }
        }

        @Override
        public int getItemCount() {
            // Example: two images give three rows, the last being the add cell; three images give
            // three rows and no add cell.
            return isFull() ? images.size() : images.size() + 1;
        }

        @Override
        public int getItemViewType(int position) {
            if (!isFull() && position == images.size()) {
                return 0;
            }
            return 1;
        }
    }

    class BaseViewHolder2 extends RecyclerView.ViewHolder {
        public BaseViewHolder2(View itemView) {
            super(itemView);
        }
    }

    /**
     * Holds the add label and a progress view. The add label's click handler is set in bindHolder.
     */
    class AddViewHolder extends BaseViewHolder2 {
        View loadingView;
        TextView addTextView;

        public AddViewHolder(View itemView) {
            super(itemView);
            addTextView = (TextView) itemView.findViewById(R.id.tv_pic_upload_view_add);
            loadingView = itemView.findViewById(R.id.product_loading);
        }
    }

    class ContentViewHolder extends BaseViewHolder2 {
        ImageView imageView;
        View deleteView;

        public ContentViewHolder(View itemView) {
            super(itemView);
            imageView = (ImageView) itemView.findViewById(R.id.iv_pic_upload_view_content);
            deleteView = itemView.findViewById(R.id.iv_pic_upload_view_delete);
        }
    }

}
