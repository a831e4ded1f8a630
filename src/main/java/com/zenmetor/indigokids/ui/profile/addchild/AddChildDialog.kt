/*
 * Collects a child's name, gender, birth date and an optional photo in a non-cancelable dialog,
 * then passes them to AddChildViewModel to create a new child or to update the one stored in
 * `child`. onCreateDialog inflates the layout, sets up the wheel date picker and the views, and
 * switches to edit mode when `child` was set beforehand. The selected gender is kept only as the
 * activated state of the two gender buttons, which validateFields, addChild and editChild read
 * back. A picked image goes through EasyImage, then an oval crop, then JPEG compression to a cache
 * file stored in `photo`, which both save paths send to the view model.
 */
package com.zenmetor.indigokids.ui.profile.addchild

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.text.format.DateFormat
import android.util.DisplayMetrics
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.viewModels

import com.bumptech.glide.Glide
import com.zenmetor.indigokids.R
import com.zenmetor.indigokids.data.entites.Child
import com.zenmetor.indigokids.ui.base.BaseDialogFragment
import com.zenmetor.indigokids.utils.DateCalculator
import com.zenmetor.indigokids.utils.datepicker.WheelDatePicker
import com.theartofdev.edmodo.cropper.CropImage
import com.theartofdev.edmodo.cropper.CropImageView

import de.hdodenhof.circleimageview.CircleImageView

import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Calendar

import pl.aprilapps.easyphotopicker.DefaultCallback
import pl.aprilapps.easyphotopicker.EasyImage

class AddChildDialog : BaseDialogFragment() {

    private lateinit var childNameEditText: EditText
    private lateinit var maleGenderBtn: Button
    private lateinit var femaleGenderBtn: Button
    private lateinit var photoButton: CircleImageView
    private lateinit var birthdayTextView: TextView
    private lateinit var createBtn: TextView
    private lateinit var datePicker: WheelDatePicker
    private var photo: File? = null
    /**
     * Must be assigned before the dialog is built, because onCreateDialog and initViews read it
     * only once to choose between create and edit mode.
     */
    var child: Child? = null

    private val viewModel: AddChildViewModel by viewModels { viewModelFactory }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Back presses and outside taps do not close the dialog; it closes through the cancel
        // button or a save callback.
        isCancelable = false
        val builder = AlertDialog.Builder(requireContext() )
        val inflater = requireActivity( ).layoutInflater
        val view = inflater.inflate(R.layout.fragment_add_child, null)

        builder.setView(view)
        val dialog = builder.create( )
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // The order matters: the lateinit views must be assigned by initDatePicker and initViews
        // before turnEditMode fills them and hides the picker.
        initDatePicker(view)

        initViews(dialog, view)

        child?.let { turnEditMode(it) }

        return dialog
    }

    private fun turnEditMode(child: Child) {
        // Any value other than "male" is shown as female.
        if (child.gender == "male") {
            setMaleGender()
        } else {
            setFemaleGender()
        }

        val photoUrl = child.photoUrl
        val placeHolder =
            if (child.gender == "male") R.drawable.ic_boy_round
            else R.drawable.ic_girl_round
        Glide.with(requireContext())
            .load(photoUrl)
            .placeholder(placeHolder)
            .into(photoButton)

        childNameEditText.setText(child.name)

        // The stored date must be in yyyy-MM-dd form, e.g. "2015-03-07", which is then shown as
        // "07 March 2015", with the month name in the device locale.
        val date = SimpleDateFormat("yyyy-MM-dd").parse(child.dateOfBirth)
        val dateAsString = DateFormat.format("dd MMMM yyyy", date)
        birthdayTextView.text = resources.getString(R.string.birthdayDetails, dateAsString)

        // The birth date cannot be changed in edit mode; editChild keeps the child's existing
        // dateOfBirth.
        datePicker.visibility = View.GONE
        createBtn.text = resources.getString(R.string.save)
    }

    override fun onResume() {
        // The window is set to 85% of the screen width, e.g. 1080 px gives 918 px, and this is
        // reapplied on every resume.
        val width = (resources.displayMetrics.widthPixels * 0.85).toInt()
        dialog?.window?.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT)

        super.onResume()
    }

    private fun initDatePicker(dialogView: View) {
        val metrics = DisplayMetrics()
        requireActivity().windowManager.defaultDisplay.getMetrics(metrics)
        // The wheel text scales with screen width, e.g. 1080 px / 20 = 54.
        val textSize = metrics.widthPixels / 20
        datePicker = dialogView.findViewById(R.id.datePicker)
        datePicker.apply {
            typeface = ResourcesCompat.getFont(requireContext(), R.font.avenir_next)
            visibleItemCount = 5
            // The picker starts one year before the current year.
            year = Calendar.getInstance( )[Calendar.YEAR] - 1
            itemTextSize = textSize
            isAtmospheric = true
            isCyclic = true
            isIndicator = true
            indicatorColor = datePicker.resources.getColor(R.color.blue_btn_color)
            indicatorSize = 4
            itemTextColor = datePicker.resources.getColor(R.color.login_activity_text_color)
            selectedItemTextColor = datePicker.resources.getColor(R.color.blue_btn_color)
        }

    }

    private fun initViews(dialog: Dialog, dialogView: View) {
        childNameEditText = dialogView.findViewById(R.id.childNameEditText)
        maleGenderBtn = dialogView.findViewById(R.id.maleGenderBtn)
        femaleGenderBtn = dialogView.findViewById(R.id.femaleGenderBtn)
        photoButton = dialogView.findViewById(R.id.photoButton)
        birthdayTextView = dialogView.findViewById(R.id.birthdayTextView)
        createBtn = dialogView.findViewById(R.id.createBtn)

        childNameEditText.typeface = ResourcesCompat.getFont(requireActivity(), R.font.avenir_next)
        maleGenderBtn.typeface = ResourcesCompat.getFont(requireActivity(), R.font.avenir_next)
        femaleGenderBtn.typeface = ResourcesCompat.getFont(requireActivity(), R.font.avenir_next)
        maleGenderBtn.requestFocus()
        photoButton.setOnClickListener {
            // The chooser result comes back to this fragment's onActivityResult.
            EasyImage.openChooserWithGallery(
                    this,
                    resources.getString(R.string.child_photo),
                    0)
        }
        maleGenderBtn.setOnClickListener { setMaleGender() }
        femaleGenderBtn.setOnClickListener { setFemaleGender() }
        val cancelBtn = dialogView.findViewById(R.id.cancelBtn) as TextView
        cancelBtn.setOnClickListener { dialog.dismiss() }
        createBtn.setOnClickListener { validateFields() }

        // The camera icon is used only when creating; in edit mode Glide shows the existing photo
        // instead.
        if (child == null) photoButton.background = resources.getDrawable(R.drawable.ic_camera)
    }

    /**
     * setMaleGender and setFemaleGender keep the two buttons mutually exclusive. In create mode
     * the shown code activates neither until one is tapped, so validation fails until the user
     * picks a gender.
     */
    private fun setMaleGender() {
        maleGenderBtn.isActivated = true
        maleGenderBtn.setTextColor(resources.getColor(R.color.white))
        femaleGenderBtn.isActivated = false
        femaleGenderBtn.setTextColor(resources.getColor(R.color.blue_btn_color))
    }

    private fun setFemaleGender() {
        maleGenderBtn.isActivated = false
        maleGenderBtn.setTextColor(resources.getColor(R.color.blue_btn_color))
        femaleGenderBtn.isActivated = true
        femaleGenderBtn.setTextColor(resources.getColor(R.color.white))
    }

    /**
     * The checks run in order (gender, name, date), and only the first failure shows a toast. A
     * date code of 1 is the only value that saves; 0 or 2 show the age error, and any other value
     * shows the generic error.
     */
    private fun validateFields() {
        val validDate = DateCalculator.isCorrectDateInPicker(DateCalculator.getDateFromPicker(datePicker))

        when {
            !(maleGenderBtn.isActivated || femaleGenderBtn.isActivated) -> {
                showToast( getString(R.string.add_child_error_gender) )
            }
            // Only an empty name is rejected; a name made only of spaces passes.
            childNameEditText.text.toString().isEmpty( ) -> {
                showToast( getString(R.string.add_child_error_name) )
            }
            validDate == 0 || validDate == 2 -> {
                showToast( getString(R.string.add_child_error_age) )
            }
            validDate == 1-> {
                if (child == null) addChild()
                else editChild()
            }
            else -> {
                showToast(getString(R.string.childCreationError))
            }
        }
    }


    private fun editChild() {
        startLoading( )
        // copy replaces only name and gender, so the other fields of the child keep their values.
        // `photo` is still null unless a new image was cropped and saved.
        child?.let { child ->
            viewModel.updateChild(
                child = child.copy(
                    name = childNameEditText.text.toString(),
                    gender = if (maleGenderBtn.isActivated) "male" else "female"),
                photo = photo,
                doOnUpdate = {
                    stopLoading( )
                    dismiss( )
                }
            )
        }
    }

    private fun addChild() {
        startLoading( )

        // The birth date is read from the picker again and gives the same value that
        // validateFields checked.
        viewModel.createChild(
            name = childNameEditText.text.toString( ),
            dateOfBirth = DateCalculator.getDateFromPicker( datePicker ),
            gender = if (maleGenderBtn.isActivated) "male" else "female",
            photo = photo,
            doOnCreate = {
                stopLoading( )
                dismiss( )
            }
        )
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // The EasyImage handler runs for every result. The crop result is handled separately below
        // by its own request code.
        EasyImage.handleActivityResult(
            requestCode, resultCode, data, activity,
            object : DefaultCallback( ) {
                override fun onImagesPicked(imageFiles: MutableList<File>, source: EasyImage.ImageSource, type: Int) {
                    // Only the first picked file is used. The crop is square and oval, and it is
                    // started with this fragment as target so that its result returns here.
                    CropImage.activity(Uri.parse(imageFiles[0].toURI( ).toString( )))
                        .setCropShape(com.theartofdev.edmodo.cropper.CropImageView.CropShape.OVAL)
                        .setAspectRatio(1, 1)
                        .setGuidelines(CropImageView.Guidelines.OFF)
                        .setBorderLineThickness(0f)
                        .setBorderCornerThickness(0f)
                        .setBackgroundColor(Int.MIN_VALUE)
                        .start(requireContext(), this@AddChildDialog)
                }
            })

        if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
            val result = CropImage.getActivityResult(data)
            if (resultCode == Activity.RESULT_OK) {

                var bitmap: Bitmap? = null
                try {
                    // If this throws, bitmap stays null and the else branch only shows the crop
                    // URI, so `photo` is left unchanged.
                    bitmap = MediaStore.Images.Media.getBitmap(
                            requireActivity().contentResolver,
                            result.uri)
                } catch (e: IOException) {
                    e.printStackTrace( )
                }

                if (null != bitmap) {
                    val ovalBitmap = CropImage.toOvalBitmap(bitmap)
                    photoButton.setImageBitmap(ovalBitmap)

                    // Lower the JPEG quality step by step until the image fits in about 1 MB
                    var count = 0
                    var bos = ByteArrayOutputStream( )
                    ovalBitmap.compress(Bitmap.CompressFormat.JPEG, 100, bos)
                    // Quality drops by 10 on each pass: first 100, then 90, 80 and so on. For
                    // example, if quality 100 gives 1.4 MB and 90 gives 0.8 MB, the loop ends with
                    // count = 1.
                    while (bos.size( ) > 1000000) {
                        bos = ByteArrayOutputStream( )
                        count++
                        ovalBitmap.compress(Bitmap.CompressFormat.JPEG, 100 - 10 * count, bos)
                    }
                    // The file name comes from the byte count, e.g. 812345 bytes gives
                    // "pic812345". An image of the same size reuses that name, and
                    // FileOutputStream overwrites the old contents.
                    val file = File(requireActivity().cacheDir, "pic" + bos.size( ))
                    try {
                        file.createNewFile( )
                        FileOutputStream(file).use { fos ->
                            fos.write(bos.toByteArray( ))
                            fos.flush( )
                        }
                        // Set only after the write succeeds, so a failed write leaves any earlier
                        // photo in place.
                        photo = file
                    } catch (e: IOException) {
                        e.message?.let { showSnackbar(it) }
                    }
                } else photoButton.setImageURI(result.uri)
            } else if (resultCode == CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE) {
                // A crop failure is reported through the error's message; when the message is
                // null, nothing is shown.
                val error = result.error.message
                error?.let { showSnackbar(it) }
            }
        }
    }
}
