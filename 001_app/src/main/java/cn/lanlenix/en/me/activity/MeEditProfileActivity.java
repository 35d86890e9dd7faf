/*
 * Edits the signed-in user's profile. onCreate loads the user's info from the session, fills the
 * views, then fetches the choice lists so that the interests picker can show the saved metals and
 * products as checked. Text fields are edited in InputUserInfoActivity through one shared
 * launcher, and the result is routed back by its "type" extra. The country list is fetched only on
 * the first tap. The avatar goes through permission checks and either an image picker or the
 * system photo picker, and its upload result is kept in avatar. On Save, the fields, the chosen
 * ids and that avatar value go into one request, and a success code closes the screen.
 */
package cn.lanlenix.en.me.activity;

import app.api.UserCenterApi;
import app.binding.EditUserInfoBinding;
import app.chart.price.WheelChooseDialog;
import app.date.StringUtils;
import app.dialog.LoadingDialog;
import app.dialog.SelectInterestsDialog;
import app.dialog.SetPhotoDialog;
import app.util.ActivityRxUtils;
import app.util.ToastUtils;
import app.util.UserSession;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.PickVisualMediaRequest;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.Nullable;
import androidx.collection.ArrayMap;

import cn.lanlenix.en.R;
import cn.lanlenix.en.base.BaseActivity;
import cn.lanlenix.en.model.BaseModel;
import cn.lanlenix.en.model.user.AvatarUploadResult;
import cn.lanlenix.en.model.user.ChoiceBean;
import cn.lanlenix.en.model.user.ChoicesResult;
import cn.lanlenix.en.model.user.IdNameBean;
import cn.lanlenix.en.model.user.IndustryBean;
import cn.lanlenix.en.model.user.PhoneIdBean;
import cn.lanlenix.en.model.user.UserInfoResult;

import com.bumptech.glide.Glide;

import session.SessionManager;

import com.tbruyelle.rxpermissions.Permission;

import picker.ImagePicker;

import storage.ImageFileUtils;

import androidx.annotation.Keep;

import rx.functions.Func2;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@Keep
public class MeEditProfileActivity extends BaseActivity {

    /**
     * Shown only while an avatar upload runs; it is dismissed by both upload callbacks and in
     * onDestroy.
     */
    public LoadingDialog loadingDialog;
    /**
     * Filled by onCountriesLoaded. An empty list means the countries were never fetched, and
     * onCountryClicked uses that to decide whether to fetch or to show the picker.
     */
    public List<ChoiceBean> countries = new ArrayList<>();
    /**
     * Options for the industry wheel. applyChoices adds to it each time it runs.
     */
    public List<ChoiceBean> companyTypes = new ArrayList<>();

    /**
     * Empty means no industry was picked on this screen, and submitProfile then leaves out
     * company_type.
     */
    public String companyType = "";
    /**
     * Null until a country is picked in the wheel. It then holds the item's countryId as text, and
     * submitProfile sends it only when non-empty.
     */
    public String countryId;
    public EditUserInfoBinding binding;
    /**
     * Registered in registerResultLaunchers. Every text field editor launches through it, and
     * onInputResult tells the fields apart by the returned "type" extra.
     */
    public ActivityResultLauncher<Intent> inputLauncher;
    /**
     * Registered in onCreate and launched only on API 33 and above by launchPhotoPicker.
     */
    public ActivityResultLauncher<PickVisualMediaRequest> mediaLauncher;
    /**
     * Local path of the image to upload. It is set by copyPickedPhoto or onActivityResult, read by
     * uploadAvatar, and read again by onAvatarUploaded for the preview.
     */
    public String photoPath;
    /**
     * Current metal selection. It is seeded by bindUserInfo and replaced by onIndustriesSelected,
     * its ids are joined in submitProfile, and applyChoices matches against it to pre-check picker
     * entries.
     */
    public ArrayList<IndustryBean.IndustryInfo> metals = new ArrayList<>();
    /**
     * Current product selection, with the same lifecycle as metals.
     */
    public ArrayList<IndustryBean.IndustryInfo> products = new ArrayList<>();
    public SelectInterestsDialog industryPicker;
    /**
     * Value returned by a successful avatar upload. It stays empty until an upload succeeds, so
     * submitProfile sends no avatar key unless one did.
     */
    public String avatar = "";

    /**
     * Called from onCreate before loadUserInfo. It registers the input launcher while the activity
     * is still being created, which androidx requires of registerForActivityResult. It also
     * creates industryPicker, which applyChoices and the interest handlers use.
     */
    private void initViews() {
        // Back button click
        binding.backIcon.setOnClickListener(v -> onBackClicked(v));
        // Country selection
        binding.countryText.setOnClickListener(v -> onCountryClicked(v));
        // Industry selection
        binding.industryText.setOnClickListener(v -> onCompanyTypeClicked(v));
        // Edit first/last name
        binding.firstNameText.setOnClickListener(v -> onFirstNameClicked(v));
        binding.lastNameText.setOnClickListener(v -> onLastNameClicked(v));
        // Edit company name
        binding.companyText.setOnClickListener(v -> onCompanyClicked(v));
        // Phone, job title and both introduction views open the same input screen, each with its
        // own type constant.
        binding.phoneText.setOnClickListener(v -> onPhoneClicked(v));
        binding.jobTitleText.setOnClickListener(v -> onJobTitleClicked(v));
        binding.introductionHintText.setOnClickListener(v -> onIntroductionEditClicked(v));
        binding.introductionText.setOnClickListener(v -> onIntroductionClicked(v));
        // Interests click
        binding.interestsText.setOnClickListener(v -> onIndustryClicked(v));
        // The metal and product rows reopen the same picker as the interests text, with the
        // current selection.
        binding.metalLayout.setOnClickListener(v -> onMetalsClicked(v));
        binding.productLayout.setOnClickListener(v -> onProductsClicked(v));
        // Save button click
        binding.saveText.setOnClickListener(v -> onSubmitClicked(v));
        binding.headImage.setOnClickListener(v -> onAvatarClicked(v));

        registerResultLaunchers();
        // Set listener picker callback
        industryPicker = new SelectInterestsDialog(this);
        // The picker reports both lists at once, and onIndustriesSelected decides which of them
        // replaces the stored selection.
        industryPicker.setListener((metals, products) -> onIndustriesSelected(metals, products));
    }

    /**
     * Save is enabled only when first name, last name, country and company are all non-empty. For
     * example, first "Ann" with an empty last name gives alpha 0.6 and no clicks. Phone, job
     * title, introduction and industry do not affect it. It is rerun after binding, after each
     * input result and after a country pick.
     */
    private void updateSubmitState() {
        String firstName = binding.firstNameText.getText().toString();
        String lastName = binding.lastNameText.getText().toString();
        String country = binding.countryText.getText().toString();
        String company = binding.companyText.getText().toString();

        if (!firstName.isEmpty() && !lastName.isEmpty() && !country.isEmpty() && !company.isEmpty()) {
            binding.saveText.setAlpha(1f);
            binding.saveText.setClickable(true);
        } else {
            binding.saveText.setAlpha(0.6f);
            binding.saveText.setClickable(false);
        }
    }

    /**
     * Runs onUserInfoLoaded on success, which binds the views first and only then requests the
     * choice lists, so metals and products are already filled when applyChoices marks selections.
     */
    private void loadUserInfo() {
        SessionManager.getInstance().getUserInfo().subscribe(result -> onUserInfoLoaded(result), e -> {e.printStackTrace();
            ToastUtils.showShortToast("request data fail");});
    }

    /**
     * Triggered only by a tap on the country field while the list is still empty. A successful
     * response opens the picker directly.
     */
    public final void loadCountries() {
        addSubscription((UserCenterApi.getPhoneCountryCodes().map(it -> it)
                .subscribe(result -> onCountriesLoaded(result), e -> {e.printStackTrace();ToastUtils.showShortToast("request data fail");})
        ));
    }

    /**
     * Builds the edit request from the views and the fields. Optional keys are added only when
     * set: country_id, company_type, metals, product and avatar.
     */
    private void submitProfile() {
        Map<String, String> editParams = new ArrayMap<>();
        String firstName = binding.firstNameText.getText().toString();
        String lastName = binding.lastNameText.getText().toString();
        String phone = binding.phoneText.getText().toString();
        String companyName = binding.companyText.getText().toString();
        String jobTitle = binding.jobTitleText.getText().toString();
        String introduction = binding.introductionText.getText().toString();

        editParams.put("first_name", firstName);
        editParams.put("last_name", lastName);
        if (StringUtils.isNotEmpty(countryId))
            editParams.put("country_id", countryId);
        // Strips ASCII letters only, so "Tel 123" becomes " 123". Digits, spaces, "+" and other
        // symbols stay.
        editParams.put("telephone", phone.replaceAll("[a-zA-Z]", ""));
        editParams.put("company_name", companyName);
        editParams.put("job_title", jobTitle);
        editParams.put("introduction", introduction);

        if (!this.companyType.equals(""))
            editParams.put("company_type", this.companyType);

        // Each id is appended with a leading comma, and the first character is cut off afterwards.
        // Ids 3 and 7 give ",3,7", which becomes "3,7". An empty list builds nothing, and the key
        // is left out.
        StringBuilder metalsIds = new StringBuilder();
        for (IndustryBean.IndustryInfo metal : metals) {
            metalsIds.append("," + metal.getId());
        }
        if (metalsIds.length() > 0)
            editParams.put("metals", metalsIds.substring(1, metalsIds.length()));


        // Same joining for products, sent under the singular key "product".
        StringBuilder productsIds = new StringBuilder();
        for (IndustryBean.IndustryInfo product : products) {
            productsIds.append("," + product.getId());
        }
        if (productsIds.length() > 0)
            editParams.put("product", productsIds.substring(1, productsIds.length()));

        if (!avatar.equals(""))
            editParams.put("avatar", avatar);

        // A network error only shows a toast and the screen stays open. A server reply goes to
        // onProfileSaved.
        addSubscription(UserCenterApi.editUserInfo(editParams).subscribe(it -> onProfileSaved(it),
                e -> ToastUtils.showShortToast("modify fail"))
        );
    }

    /**
     * Code 0 refreshes the session and closes the screen. Any other code shows the server message
     * and keeps the user's edits on screen.
     */
    public final void onProfileSaved(BaseModel it) {
        if (it.code == 0) {
            SessionManager.getInstance().refresh();
            finish();
        } else {
            ToastUtils.showShortToast(it.msg);
        }
    }

    /**
     * Rebuilds countries from the response and opens the wheel right away, since this runs only
     * after a tap. Empty data does nothing, and a non-zero code shows a toast.
     */
    public final void onCountriesLoaded(PhoneIdBean it) {
        if (it.code == 0) {
            if (it.getData() != null && it.getData().size() > 0) {
                countries.clear();
                for (int i = 0; i < it.getData().size(); i++) {
                    PhoneIdBean.PhoneIdInfo phoneData = it.getData().get(i);
                    // Keeps the English name for display and country_id for the request. The wheel
                    // later writes that country_id into countryId.
                    countries.add(new ChoiceBean(phoneData.getId(), phoneData.getEnglish_name(), phoneData.getCountry_id()));
                }
                showCountryPicker();
            }
        } else {
            ToastUtils.showShortToast("request data error");
        }
    }

    public final void onUserInfoLoaded(UserInfoResult result) {
        bindUserInfo(result.data);
        loadChoices();
    }

    /**
     * On success, the preview loads from the local photoPath rather than a remote URL. It clears
     * the placeholder background and stores the returned avatar for the next submit. On failure,
     * the server message is shown and avatar keeps its previous value.
     */
    public final void onAvatarUploaded(AvatarUploadResult it) {
        dismissLoading();
        if (it.success()) {
            ToastUtils.showShortToast("success");
            Glide.with(this).load(photoPath).into(binding.headImage);
            binding.headImage.setBackgroundResource(0);
            avatar = it.data.avatar;
        } else {
            ToastUtils.showShortToast(it.msg);
        }

    }

    public final void onAvatarUploadError(Throwable e) {
        dismissLoading();
        ToastUtils.showShortToast("upload error" + e.getMessage());
    }

    /**
     * Turns the choice lists into picker data. Company type names become wheel items. Each metal
     * and product is marked selected when its id equals an id already in metals or products.
     * Nothing happens unless the result reports success with data.
     */
    public final void applyChoices(ChoicesResult it) {
        if (it.success() && it.data != null) {
            // Add company type
            if (it.data.company_types != null) {
                for (String companyType : it.data.company_types) {
                    // The company types arrive as plain strings, so the name's hashCode serves as
                    // the item id. The rest of the screen only uses the name.
                    companyTypes.add(new ChoiceBean(companyType.hashCode(), companyType));
                }
            }
            // Add metal
            if (it.data.metals != null) {
                ArrayList<IndustryBean.IndustryInfo> metalList = new ArrayList<>();
                for (IdNameBean metalData : it.data.metals) {
                    // An empty id becomes 0. Otherwise the id text is parsed to an int so it can
                    // be compared with IndustryInfo ids.
                    int id = !metalData.id.equals("") ? Integer.parseInt(metalData.id) : 0;
                    boolean isSelect = false;
                    // Linear scan of the current selection. A match only sets the check flag for
                    // the picker and does not change metals itself.
                    if (metals != null) {
                        for (IndustryBean.IndustryInfo metal : metals) {
                            if (metal.getId() == id) {
                                isSelect = true;
                                break;
                            }
                        }
                    }
                    metalList.add(new IndustryBean.IndustryInfo(isSelect, id, metalData.name));
                }
                industryPicker.showMetals(metalList);
            }

            // Add product
            if (it.data.product != null) {
                // This local list hides the products field, so the field is reached below as
                // this.products.
                ArrayList<IndustryBean.IndustryInfo> products = new ArrayList<>();
                for (IdNameBean metalData : it.data.product) {
                    int id = !metalData.id.equals("") ? Integer.parseInt(metalData.id) : 0;
                    boolean isSelect = false;
                    if (this.products != null) {
                        for (IndustryBean.IndustryInfo product : this.products) {
                            if (product.getId() == id) {
                                isSelect = true;
                                break;
                            }
                        }
                    }
                    products.add(new IndustryBean.IndustryInfo(isSelect, id, metalData.name));
                }
                industryPicker.showProducts(products);
            }
        }
    }

    public final void onBackClicked(View v) {
        finish();
    }

    public final void onIntroductionClicked(View v) {
        inputLauncher.launch(InputUserInfoActivity.Companion.createIntent(this,
                binding.introductionText.getText().toString(), InputUserInfoActivity.TYPE_INTRODUCTION));
    }

    /**
     * Interests text, metal row and product row all open the picker seeded with the current metals
     * and products.
     */
    public final void onIndustryClicked(View v) {
        industryPicker.showWithSelection(metals, products);
    }

    public final void onMetalsClicked(View v) {
        // Show metal and product
        industryPicker.showWithSelection(metals, products);
    }

    public final void onProductsClicked(View v) {
        industryPicker.showWithSelection(metals, products);
    }

    public final void onSubmitClicked(View v) {
        submitProfile();
    }

    /**
     * Starts the avatar flow: storage permission, then the photo source dialog.
     */
    public final void onAvatarClicked(View v) {
        requestStoragePermission();
    }

    /**
     * A non-empty list replaces the stored selection for its category and refreshes its row. An
     * empty list for one category keeps that category's previous selection when the other list is
     * non-empty. For example, [A] and [] set metals to [A] and leave products as they were. Only
     * when both are empty are both lists cleared and both rows hidden. A single space in
     * interestsText keeps its hint hidden.
     */
    public final void onIndustriesSelected(ArrayList<IndustryBean.IndustryInfo> selectedMetals,
                                      ArrayList<IndustryBean.IndustryInfo> selectedProducts) {
        if (selectedMetals.size() > 0) {
            binding.interestsText.setText(" ");
            metals.clear();
            metals.addAll(selectedMetals);
            updateMetalsLabel();
        }
        if (selectedProducts.size() > 0) {
            binding.interestsText.setText(" ");
            products.clear();
            products.addAll(selectedProducts);
            updateProductsLabel();
        }
        if (selectedMetals.size() == 0 && selectedProducts.size() == 0) {
            binding.interestsText.setText("");
            products.clear();
            metals.clear();
            binding.metalLayout.setVisibility(View.GONE);
            binding.productLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Countries are fetched lazily on the first tap. Later taps reuse the list.
     */
    public final void onCountryClicked(View v) {
        if (countries.size() == 0)
            loadCountries();
        else
            showCountryPicker();
    }

    public final void onCompanyTypeClicked(View v) {
        showCompanyTypePicker();
    }

    public final void onFirstNameClicked(View v) {
        inputLauncher.launch(InputUserInfoActivity.Companion.createIntent(this,
                binding.firstNameText.getText().toString(), InputUserInfoActivity.TYPE_FIRST_NAME));
    }

    public final void onLastNameClicked(View v) {
        inputLauncher.launch(InputUserInfoActivity.Companion.createIntent(this,
                binding.lastNameText.getText().toString(), InputUserInfoActivity.TYPE_LAST_NAME));
    }

    /**
     * isMember is set by bindUserInfo when the user info carries enterprise info, and in that case
     * the company name cannot be opened for editing.
     */
    public final void onCompanyClicked(View v) {
        if (isMember) {
            ToastUtils.showShortToast("You are a member of this company and cannot change the name.");
            return;
        }
        inputLauncher.launch(InputUserInfoActivity.Companion.createIntent(this,
                binding.companyText.getText().toString(), InputUserInfoActivity.TYPE_COMPANY));
    }

    public final void onPhoneClicked(View v) {
        inputLauncher.launch(InputUserInfoActivity.Companion.createIntent(this,
                binding.phoneText.getText().toString(), InputUserInfoActivity.TYPE_PHONE));
    }

    public final void onJobTitleClicked(View v) {
        inputLauncher.launch(InputUserInfoActivity.Companion.createIntent(this,
                binding.jobTitleText.getText().toString(), InputUserInfoActivity.TYPE_JOB_TITLE));
    }

    public final void onIntroductionEditClicked(View v) {
        inputLauncher.launch(InputUserInfoActivity.Companion.createIntent(this,
                binding.introductionText.getText().toString(), InputUserInfoActivity.TYPE_INTRODUCTION));
    }


    // Handle photo selection result from modern picker; copy to a local file and upload
    public final void copyPickedPhoto(Uri uri) {
        // The content URI is copied into a new local image file in 1 KB chunks because
        // uploadAvatar takes a file path. A null URI, which PickVisualMedia returns when the user
        // cancels, only logs. A copy failure shows a toast and skips the upload.
        try {
            if (uri != null) {
                Log.d("PhotoPicker", "Selected URI: " + uri);
                File outputFile = ImageFileUtils.createImageFile(this);
                InputStream inputStream = getContentResolver().openInputStream(uri);
                OutputStream outputStream = new FileOutputStream(outputFile);

                byte[] buffer = new byte[1024];
                int length;
                while ((length = inputStream.read(buffer)) != -1) {
                    outputStream.write(buffer, 0, length);
                }
                outputStream.close();
                inputStream.close();

                photoPath = outputFile.getPath();
                uploadAvatar();
            } else {
                Log.d("PhotoPicker", "No media selected");
            }
        } catch (IOException e) {
            ToastUtils.showShortToast("upload error" + e.getMessage());
        }
    }

    /**
     * Only RESULT_OK with data is handled. The "type" extra picks which field receives "str", and
     * updateSubmitState then reruns because a required field may have changed.
     */
    public final void onInputResult(ActivityResult result) {
        if (result.getResultCode() == RESULT_OK) {
            // Handle return result
            Intent data = result.getData();
            if (data != null) {
                String type = data.getStringExtra("type");
                String str = data.getStringExtra("str");
                if (type.equals(InputUserInfoActivity.TYPE_FIRST_NAME)) {
                    binding.firstNameText.setText(str);
                } else if (type.equals(InputUserInfoActivity.TYPE_LAST_NAME)) {
                    binding.lastNameText.setText(str);
                } else if (type.equals(InputUserInfoActivity.TYPE_COMPANY)) {
                    binding.companyText.setText(str);
                } else if (type.equals(InputUserInfoActivity.TYPE_JOB_TITLE)) {
                    binding.jobTitleText.setText(str);
                } else if (type.equals(InputUserInfoActivity.TYPE_PHONE)) {
                    binding.phoneText.setText(str);
                } else if (type.equals(InputUserInfoActivity.TYPE_INTRODUCTION)) {
                    binding.introductionText.setText(str);
                    // A space hint hides the "Introduction" label while text is present. Clearing
                    // the text restores the label.
                    if (str.length() > 0) {
                        binding.introductionHintText.setHint(" ");
                    } else {
                        binding.introductionHintText.setHint("Introduction");
                    }
                }
                updateSubmitState();
            }
        }
    }

    /**
     * When the permissions were granted, opens the image picker for a single image, with the
     * camera tile, no remembered selection, three columns and the source type passed in. Otherwise
     * a toast asks for permission.
     */
    public final void onPickPermissionResult(int source, Boolean isOK) {
        if (isOK) {
            ImagePicker.getInstance()
                    .setChooseType(source)
                    .setShowCamera(true)
                    .setMaxCount(1)
                    .setRememberSelected(false)
                    .setSpanCount(3)
                    .setThemeColor(getResources().getColor(R.color.black))
                    .start(this);
        } else {
            Toast.makeText(this, "Please allow permission", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * The option is matched by title text: "Photo" asks for camera permission with choose type 2,
     * and "Album" goes through launchPhotoPicker with 0. The dialog is dismissed in every case,
     * including unmatched titles.
     */
    public final void onPhotoSourceChosen(SetPhotoDialog dialog, String title) {
        if (title.contains("Photo")) {
            requestCameraPermission(2);
        } else if (title.contains("Album")) {
            launchPhotoPicker(0);
        }
        dialog.dismiss();
    }

    /**
     * Only when storage permission is granted is the photo source dialog created, shown and given
     * its option listener.
     */
    public final void onStoragePermissionResult(Permission result) {
        if (result.granted) {
            SetPhotoDialog dialog = new SetPhotoDialog(this);
            dialog.show();
            dialog.setOptionListener((title) -> onPhotoSourceChosen(dialog, title));
        } else {
            Toast.makeText(this, "Please allow Storage permission", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Registers only inputLauncher. mediaLauncher is registered separately in onCreate.
     */
    public final void registerResultLaunchers() {
        inputLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                result -> onInputResult(result));
    }

    /**
     * Set only by bindUserInfo, and it locks the company name field.
     */
    public boolean isMember = false;

    /**
     * Zips the camera and storage permission results, so the picker opens only when both are
     * granted. Errors from either request are ignored.
     */
    public final void requestCameraPermission(final int chooseType) {
        rx.Observable.zip(ActivityRxUtils.cameraPermission(this),
                ActivityRxUtils.storagePermission(this),
                new Func2<Permission, Permission, Boolean>() {
                    @Override
                    public Boolean call(Permission cameraPermission, Permission sdPermission) {
                        return cameraPermission.granted && sdPermission.granted;
                    }
                }).subscribe(result -> onPickPermissionResult(chooseType, result), e -> {
        });
    }

    /**
     * Fills the views from the server record. Saved metals and products are flagged as selected
     * before they are added, so a picker opened before the choice lists arrive still shows them
     * checked. Enterprise info reveals the team rows and sets isMember. A non-empty avatar URL
     * replaces the placeholder. Save state is recomputed last.
     */
    public final void bindUserInfo(UserInfoResult.UserInfo info) {
        binding.firstNameText.setText(info.first_name);
        binding.lastNameText.setText(info.last_name);
        binding.countryText.setText(info.country);
        binding.industryText.setText(info.company_type);
        binding.phoneText.setText(info.telephone);
        binding.companyText.setText(info.company_name);
        binding.jobTitleText.setText(info.job_title);
        binding.introductionText.setText(info.introduction);
        // The hint is only hidden here. An empty introduction leaves the layout's hint as it is.
        if (info.introduction.length() > 0) {
            binding.introductionHintText.setHint(" ");
        }
        // Metals
        if (info.metals_list.size() > 0) {
            binding.interestsText.setText(" ");
            for (IndustryBean.IndustryInfo metal : info.metals_list) {
                metal.setSelect(true);
            }
            metals.addAll(info.metals_list);
            updateMetalsLabel();
        }
        // Products
        if (info.product_list.size() > 0) {
            binding.interestsText.setText(" ");
            for (IndustryBean.IndustryInfo product : info.product_list) {
                product.setSelect(true);
            }
            products.addAll(info.product_list);
            updateProductsLabel();
        }

        if (info.enterprise_info != null) {
            binding.groupLayout.setVisibility(View.VISIBLE);
            binding.teamLineView.setVisibility(View.VISIBLE);
            binding.myTeamText.setText(info.enterprise_info.getName());
            isMember = true;
        }

        if (!info.avatar.equals("")) {
            binding.headImage.setBackgroundResource(0);
            Glide.with(this).load(info.avatar).into(binding.headImage);
        }
        updateSubmitState();
    }

    /**
     * The wheel is preselected with the current country text. Picking an item stores its countryId
     * as text, shows its name and rechecks Save, because country is a required field.
     */
    public final void showCountryPicker() {
        new WheelChooseDialog<ChoiceBean>(this, countries, binding.countryText.getText().toString(), "Select Country")
                .setOnItemSelectListener(new WheelChooseDialog.OnItemSelectListener<ChoiceBean>() {
                    @Override
                    public void onItemSelected(ChoiceBean item) {
                        countryId = item.countryId + "";
                        binding.countryText.setText(item.name);
                        updateSubmitState();
                    }

                    @Override
                    public void onCancel() {

                    }
                })
                .show();
    }

    /**
     * Picking an item stores its name in companyType for the request. Save state is not rechecked,
     * since industry is not a required field.
     */
    public final void showCompanyTypePicker() {
        new WheelChooseDialog<ChoiceBean>(this, companyTypes, binding.industryText.getText().toString(), "Select Industry")
                .setOnItemSelectListener(new WheelChooseDialog.OnItemSelectListener<ChoiceBean>() {
                    @Override
                    public void onItemSelected(ChoiceBean item) {
                        companyType = item.name;
                        binding.industryText.setText(item.name);
                    }

                    @Override
                    public void onCancel() {

                    }
                })
                .show();
    }

    /**
     * Shows the metal row and joins the names with " / ". For example, ["Copper", "Zinc"] becomes
     * "Copper / Zinc", and a single name gets no separator.
     */
    public final void updateMetalsLabel() {
        binding.metalLayout.setVisibility(View.VISIBLE);
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < metals.size(); i++) {
            sb.append(metals.get(i).getName());
            if (i < metals.size() - 1)
                sb.append(" / ");
        }
        binding.metalDetailsText.setText(sb);
    }

    /**
     * Same join for products, shown in the product row.
     */
    public final void updateProductsLabel() {
        binding.productLayout.setVisibility(View.VISIBLE);
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < products.size(); i++) {
            sb.append(products.get(i).getName());
            if (i < products.size() - 1)
                sb.append(" / ");
        }
        binding.productDetailsText.setText(sb.toString());
    }

    /**
     * Request storage permission
     */
    public final void requestStoragePermission() {
        // A granted result opens the photo source dialog through onStoragePermissionResult. Errors
        // are ignored.
        ActivityRxUtils.storagePermission(this).subscribe(permissionResult ->
                onStoragePermissionResult(permissionResult), e -> {
        });
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only OK results with this request code are treated as image selections. The first path
        // is used because the picker is limited to one image, and the upload starts from there.
        if (resultCode == RESULT_OK && requestCode == 4132) {
            // Image selection result
            ArrayList<String> selectList = data.getStringArrayListExtra("selected_result");
            if (selectList.size() > 0) {
                photoPath = selectList.get(0);
            }
            // Upload avatar
            uploadAvatar();
        }
        // Called for every result, so the base class still sees results this screen does not
        // handle.
        super.onActivityResult(requestCode, resultCode, data);
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Order matters: the binding must exist before initViews attaches listeners, and
        // loadUserInfo replies asynchronously into those views. The final updateSubmitState
        // disables Save until the required fields are filled.
        super.onCreate(savedInstanceState);

        binding = EditUserInfoBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        loadingDialog = new LoadingDialog(this, "Please wait");
        initViews();
        loadUserInfo();

        // Modern image picker callback
        mediaLauncher = registerForActivityResult(new ActivityResultContracts.PickVisualMedia(),
                uri -> copyPickedPhoto(uri));

        // Initialize Save enabled/disabled state
        updateSubmitState();
    }

    @Override
    public void onDestroy() {
        // Dismissing here keeps a showing loading dialog from staying attached to a destroyed
        // window.
        dismissLoading();
        super.onDestroy();
    }

    /**
     * From API 33 the system photo picker is used for images only, and its URI goes to
     * copyPickedPhoto. Older versions fall back to the permission check and the image picker with
     * the given choose type.
     */
    public final void launchPhotoPicker(int chooseType) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            mediaLauncher.launch(new PickVisualMediaRequest.Builder()
                    .setMediaType(ActivityResultContracts.PickVisualMedia.ImageOnly.INSTANCE)
                    .build());
        } else {
            // Compatible with historical versions
            requestCameraPermission(chooseType);
        }
    }

    /**
     * Safe to call when the dialog is null or already hidden, which is why onDestroy can always
     * call it.
     */
    public final void dismissLoading() {
        Dialog dialog = loadingDialog;
        if (dialog != null && dialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    /**
     * Shows the loading dialog unless it is already visible, then uploads the file at photoPath.
     * The success and error handlers both dismiss the dialog.
     */
    public final void uploadAvatar() {
        HashMap<String, String> map = new HashMap<>();
        map.put("X-API-KEY", UserSession.API_KEY);
        Dialog dialog = loadingDialog;
        if (dialog != null && !dialog.isShowing()) {
            loadingDialog.show();
        }

        addSubscription(UserCenterApi.uploadAvatar(new File(photoPath)).subscribe(it -> onAvatarUploaded(it), e -> onAvatarUploadError(e)));
    }

    /**
     * Reached only from onUserInfoLoaded, so the selections from the user record are in place when
     * applyChoices runs.
     */
    public final void loadChoices() {
        UserCenterApi.getEnglishDataChoices().subscribe(it -> applyChoices(it), e -> {e.printStackTrace();
            ToastUtils.showShortToast("request data fail");});
    }

    /**
     * Starts this screen from any context with no extras. All data is loaded in onCreate.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, MeEditProfileActivity.class);
        context.startActivity(intent);
    }


}
