/*
 * Builds the home screen from fragment_home, checks that each required view is present, wraps six
 * of them and the root in a HomeBinding, then shows an ad in the small container and prepares one
 * Intent per destination screen. Each of the six bound views gets a click listener from
 * HomeFragmentClickListener or HomeFragmentTapListener, built with this fragment and an index of
 * 0, 1 or 2. The intents are public fields assigned before those listeners are attached. The
 * binding exists only between onCreateView and onDestroyView, so anything reading it outside that
 * span sees null.
 */
package com.ixrilin.casttotvs.ui.home;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import com.google.android.material.card.MaterialCardView;
import com.ixrilin.casttotvs.HomeBinding;
import com.ixrilin.casttotvs.HomeFragmentClickListener;
import com.ixrilin.casttotvs.HomeFragmentTapListener;
import com.ixrilin.casttotvs.NativeAdManager;
import com.ixrilin.casttotvs.R;
import com.ixrilin.casttotvs.ViewFinder;
import com.ixrilin.casttotvs.activity.BrowserNewActivity;
import com.ixrilin.casttotvs.mediafacer_examples.audioActivity;
import com.ixrilin.casttotvs.mediafacer_examples.pictureActivity;
import com.ixrilin.casttotvs.mediafacer_examples.videoActivity;
import com.ixrilin.casttotvs.workout.activity.MainActivity;

public class HomeFragment extends Fragment {

    /**
     * Holds the root and the six views that get listeners; assigned only after every lookup in
     * onCreateView succeeds, and reset to null in onDestroyView.
     */
    public HomeBinding binding;
    /**
     * Index passed to the first listener of each kind, alongside the literal 1 and 2 used for the
     * other two.
     */
    public static final int DEFAULT_ZERO = 0;
    /**
     * These five intents are created fresh on every onCreateView from requireContext and stay null
     * until the first view is built.
     */
    public Intent pictureIntent;
    public Intent audioIntent;
    public Intent videoIntent;
    public Intent browserIntent;
    public Intent workoutIntent;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment adds the returned view to container itself;
        // attaching here as well would give the view a second parent and fail.
        View view = inflater.inflate(R.layout.fragment_home, container, false);
        // id always holds the ID of the lookup being tried, so when a check fails the exception
        // below names that exact view; for example, if cardVideo is absent, id is R.id.cardVideo
        // when control falls out of the chain.
        int id = R.id.cardAudio;
        MaterialCardView cardAudio = ViewFinder.findChildViewById(view, R.id.cardAudio);
        if (cardAudio != null) {
            id = R.id.cardPhoto;
            MaterialCardView cardPhoto = ViewFinder.findChildViewById(view, R.id.cardPhoto);
            if (cardPhoto != null) {
                id = R.id.cardVideo;
                MaterialCardView cardVideo = ViewFinder.findChildViewById(view, R.id.cardVideo);
                if (cardVideo != null) {
                    id = R.id.cardWorkOut;
                    MaterialCardView cardWorkOut = ViewFinder.findChildViewById(view, R.id.cardWorkOut);
                    if (cardWorkOut != null) {
                        id = R.id.cardbrowser;
                        MaterialCardView cardbrowser = ViewFinder.findChildViewById(view, R.id.cardbrowser);
                        if (cardbrowser != null) {
                            // The layouts, images and ad container looked up from here down do not
                            // go into the binding, but each one must still exist before the view
                            // is accepted.
                            id = R.id.constrainTop;
                            ConstraintLayout constrainTop = ViewFinder.findChildViewById(view, R.id.constrainTop);
                            if (constrainTop != null) {
                                id = R.id.constraint;
                                ConstraintLayout constraint = ViewFinder.findChildViewById(view, R.id.constraint);
                                if (constraint != null) {
                                    id = R.id.imgScreen;
                                    ImageView imgScreen = ViewFinder.findChildViewById(view, R.id.imgScreen);
                                    if (imgScreen != null) {
                                        id = R.id.imgaudio;
                                        ImageView imgaudio = ViewFinder.findChildViewById(view, R.id.imgaudio);
                                        if (imgaudio != null) {
                                            id = R.id.imgbrowser;
                                            ImageView imgbrowser = ViewFinder.findChildViewById(view, R.id.imgbrowser);
                                            if (imgbrowser != null) {
                                                id = R.id.imgfeature;
                                                ImageView imgfeature = ViewFinder.findChildViewById(view, R.id.imgfeature);
                                                if (imgfeature != null) {
                                                    id = R.id.imgnext;
                                                    ImageView imgnext = ViewFinder.findChildViewById(view, R.id.imgnext);
                                                    if (imgnext != null) {
                                                        id = R.id.imgphoto;
                                                        ImageView imgphoto = ViewFinder.findChildViewById(view, R.id.imgphoto);
                                                        if (imgphoto != null) {
                                                            id = R.id.imgvideo;
                                                            ImageView imgvideo = ViewFinder.findChildViewById(view, R.id.imgvideo);
                                                            if (imgvideo != null) {
                                                                id = R.id.imgworkout;
                                                                ImageView imgworkout = ViewFinder.findChildViewById(view, R.id.imgworkout);
                                                                if (imgworkout != null) {
                                                                    id = R.id.native_ad_PE_pkms_small;
                                                                    FrameLayout nativeContainer = ViewFinder.findChildViewById(view, R.id.native_ad_PE_pkms_small);
                                                                    if (nativeContainer != null) {
                                                                        id = R.id.screenmirroring;
                                                                        ConstraintLayout screenmirroring = ViewFinder.findChildViewById(view, R.id.screenmirroring);
                                                                        if (screenmirroring != null) {
                                                                            // The root of fragment_home must be a LinearLayout;
                                                                            // any other root type makes this cast throw
                                                                            // ClassCastException.
                                                                            LinearLayout root = (LinearLayout) view;
                                                                            binding = new HomeBinding(root, cardAudio, cardPhoto, cardVideo, cardWorkOut, cardbrowser, screenmirroring);

                                                                            // Show native ad
                                                                            FrameLayout adContainer = root.findViewById(R.id.native_ad_PE_pkms_small);
                                                                            // requireActivity does not throw here because
                                                                            // onCreateView runs while the fragment is attached
                                                                            // to its activity.
                                                                            NativeAdManager.checkAndShowNativeAd(requireActivity(), adContainer, true, false);

                                                                            // Initialize intents
                                                                            audioIntent = new Intent(requireContext(), audioActivity.class);
                                                                            pictureIntent = new Intent(requireContext(), pictureActivity.class);
                                                                            videoIntent = new Intent(requireContext(), videoActivity.class);
                                                                            browserIntent = new Intent(requireContext(), BrowserNewActivity.class);
                                                                            workoutIntent = new Intent(requireContext(), MainActivity.class);

                                                                            // The six targets are split between two listener
                                                                            // classes: HomeFragmentClickListener gets
                                                                            // screenmirroring, cardVideo and cardbrowser as 0, 1
                                                                            // and 2, and HomeFragmentTapListener gets cardPhoto,
                                                                            // cardAudio and cardWorkOut as 0, 1 and 2.
                                                                            binding.screenmirroring.setOnClickListener(new HomeFragmentClickListener(this, DEFAULT_ZERO));
                                                                            binding.cardPhoto.setOnClickListener(new HomeFragmentTapListener(this, DEFAULT_ZERO));
                                                                            binding.cardVideo.setOnClickListener(new HomeFragmentClickListener(this, 1));
                                                                            binding.cardAudio.setOnClickListener(new HomeFragmentTapListener(this, 1));
                                                                            binding.cardbrowser.setOnClickListener(new HomeFragmentClickListener(this, 2));
                                                                            binding.cardWorkOut.setOnClickListener(new HomeFragmentTapListener(this, 2));

                                                                            return root;
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null; getResourceName turns the int ID into its
        // package:type/name form, so the message reads like "Missing required view with ID:
        // <package>:id/cardPhoto".
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public final void onDestroyView() {
        // super runs first, then the binding is dropped so the fragment, which can outlive its
        // view, for example on the back stack, holds no references to destroyed views.
        super.onDestroyView();
        binding = null;
    }
}
