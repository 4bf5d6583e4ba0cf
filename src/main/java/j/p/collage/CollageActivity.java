/*
 * Arranges several decoded images as pieces of a PuzzleView grid and lets the user edit, rotate or
 * flip the selected piece. onCreate reads the "images" path list from the intent, decodes each
 * file into pieceBitmaps in the same order and picks a PuzzleLayout from the image count. It also
 * builds three OptionsFragment tabs, and this activity serves as their listener. Editing goes
 * through FilterActivity: the bitmap travels out and back through config.overlayBitmap.
 * onActivityResult then writes the result into pieceBitmaps at selectedIndex and into the selected
 * piece. Rotation and flips change the selected piece's matrix directly, then redraw the view.
 */
package j.p.collage;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.RectF;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import app.ads.AdManager2;
import app.databinding.EditBindingBase;
import app.dialog.LoaderDialog;
import app.media.MediaPagerAdapter;
import app.model.ModeSpec;
import app.shatter.image.ImageHelper;
import app.shatter.puzzle.AdCloseListener;
import app.shatter.puzzle.OptionsClickListener;
import app.shatter.puzzle.OptionsFragment;
import app.shatter.puzzle.PieceSelectedListener;
import app.shatter.puzzle.piece.PieceItem;
import app.shatter.puzzle.piece.PieceMath;

import com.selnedex.photoeffectshattering.R;
import com.selnedex.photoeffectshattering.base.BaseActivity;
import com.selnedex.photoeffectshattering.filter.FilterActivity;

import j.p.collage.view.PuzzleLayout;
import j.p.collage.view.PuzzleView;

import java.util.ArrayList;
import java.util.Arrays;

public class CollageActivity extends BaseActivity implements OptionsFragment.Listener {

	public EditBindingBase binding;
	public Bitmap currentBitmap;
	/**
	 * Number of image paths received at creation; it decides which PuzzleLayout is created.
	 */
	public int imageCount;
	/**
	 * Index into pieceBitmaps of the piece being edited; onActivityResult overwrites that slot
	 * with the filter result.
	 */
	public int selectedIndex;
	public int previewWidth;
	public int previewHeight;
	public ArrayList<Bitmap> pieceBitmaps = new ArrayList<>();

	public ArrayList<String> imagePaths = new ArrayList<>();
	public PuzzleLayout puzzleLayout;
	/**
	 * layoutType, pieceRadian and piecePadding are applied only during onCreate; changing them
	 * afterwards does not affect the view by itself.
	 */
	public int layoutType = 0;
	public int pieceRadian = 0;
	public int piecePadding = 4;
	public ArrayList<ModeSpec> tabItems = new ArrayList<>();
	public AdManager2 adHelper;
	public LoaderDialog loader;
	public OptionsFragment optionsFragment;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		binding = DataBindingUtil.setContentView(this, R.layout.activity_collage);

		binding.toolbar.setup();

		showInterstitial(false);
		showBanner(binding.adFrame);
		loader = new LoaderDialog(this);

		// Replaces the empty initial list with the "images" extra; every later size and index
		// comes from this list.
		imagePaths = getIntent().getStringArrayListExtra("images");
		previewWidth = 710 * config.width / 720;
		previewHeight = 800 * config.height / 1280;
		// The preview square takes the smaller of the two scaled sides. On 1080x1920, previewWidth
		// = 710*1080/720 = 1065 and previewHeight = 800*1920/1280 = 1200, so each side is 1065.
		int size = previewWidth > previewHeight ? previewHeight : previewWidth;
		FrameLayout.LayoutParams previewParams = new FrameLayout.LayoutParams(size, size, Gravity.TOP | Gravity.CENTER_HORIZONTAL);
		previewParams.topMargin = 5 * config.height / 1280;
		binding.contentView.setLayoutParams(previewParams);

		FrameLayout.LayoutParams optionParams = new FrameLayout.LayoutParams(70 * config.height / 1280, 70 * config.height / 1280, Gravity.CENTER_VERTICAL | Gravity.RIGHT);
		optionParams.rightMargin = 5 * config.width / 720;
		binding.saveButton.setLayoutParams(optionParams);
		if (config.showPromo) {
			binding.saveButton.setRotation(270);
		}

		imageCount = imagePaths.size();
		puzzleLayout = PuzzleLayout.create(imageCount, layoutType);
		binding.puzzleView.setPuzzleLayout(puzzleLayout);
		binding.puzzleView.setTouchEnable(true);
		binding.puzzleView.setNeedDrawLine(false);
		binding.puzzleView.setNeedDrawOuterLine(false);
		binding.puzzleView.setLineSize(4);
		binding.puzzleView.setLineColor(getResources().getColor(R.color.centerColor));
		binding.puzzleView.setSelectedLineColor(getResources().getColor(R.color.centerColor));
		binding.puzzleView.setHandleBarColor(getResources().getColor(R.color.centerColor));
		binding.puzzleView.setPieceRadian(pieceRadian);
		binding.puzzleView.setAnimateDuration(300);
		binding.puzzleView.setPiecePadding(piecePadding);

		// Decoding in path order keeps pieceBitmaps index j matched to imagePaths index j; clear()
		// prevents stale entries from an earlier fill.
		pieceBitmaps.clear();
		for (int j = 0; j < imagePaths.size(); j++) {
			Bitmap bitmap = ImageHelper.decodeFile(imagePaths.get(j));
			pieceBitmaps.add(bitmap);

		}

		binding.puzzleView.setBitmaps(pieceBitmaps);
		binding.puzzleView.setOnPieceSelectedListener(new PieceSelectedListener(this));
		binding.editImage.setOnClickListener(this::onClick);
		binding.changeImage.setOnClickListener(this::onClick);
		binding.flipvImage.setOnClickListener(this::onClick);
		binding.fliphImage.setOnClickListener(this::onClick);

		// Each tab's fragment receives the ModeSpec flags as "type" and the image count as
		// "images".
		tabItems.add(new ModeSpec(getResourceString(R.string.layout), 14));
		tabItems.add(new ModeSpec(getResourceString(R.string.background), 7));
		tabItems.add(new ModeSpec(getResourceString(R.string.ratio), 15));

		MediaPagerAdapter pagerAdapter = new MediaPagerAdapter(getSupportFragmentManager());
		for (int i = 0; i < tabItems.size(); i++) {

			Bundle tabInfo = new Bundle();
			tabInfo.putInt("type", tabItems.get(i).flags);
			tabInfo.putInt("images", imagePaths.size());
			OptionsFragment fragment = new OptionsFragment();
			fragment.listener = this;
			fragment.setArguments(tabInfo);
			pagerAdapter.fragments.add(fragment);
			pagerAdapter.titles.add(tabItems.get(i).name);
		}

		binding.viewPager.setAdapter(pagerAdapter);
		binding.viewPager.setOffscreenPageLimit(pagerAdapter.getCount());
		binding.tabLayout.setupWithViewPager(binding.viewPager);
		applyTabTypeface(binding.tabLayout);
		binding.saveButton.setOnClickListener(new OptionsClickListener(this));
		binding.toolbar.setJazzyBarListener(this::onBackPressed);
		adHelper = new AdManager2(this, new AdCloseListener(this));
	}

	/**
	 * Restores the listener on OptionsFragments that the FragmentManager recreates, since the
	 * field set in onCreate is not kept across recreation.
	 */
	@Override
	public void onAttachFragment(Fragment fragment) {
		super.onAttachFragment(fragment);
		if (fragment instanceof OptionsFragment) {
			((OptionsFragment) fragment).listener = this;
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// The edited image comes back through config.overlayBitmap, not the intent;
		// selectedIndex must still point at the piece that was edited.
		if (resultCode == RESULT_OK && requestCode == 1) {
			// The list is updated even when no piece is selected. The piece itself changes only
			// when selectedPiece is non-null.
			pieceBitmaps.set(selectedIndex, config.overlayBitmap);
			PuzzleView puzzleView = binding.puzzleView;
			Bitmap bitmap = config.overlayBitmap;
			PieceItem selectedPiece = puzzleView.selectedPiece;
			if (selectedPiece != null) {
				selectedPiece.path = "";
				selectedPiece.setBitmap(bitmap);
				// The new bitmap is refitted to the piece bounds with a fresh matrix. This
				// replaces any pan, zoom, rotation or flip the piece had.
				Matrix matrix = PieceMath.fitPiece(selectedPiece.bounds, selectedPiece.drawable, 0.0f);
				selectedPiece.matrix.set(matrix);
				selectedPiece.applyMatrix(null);
				puzzleView.invalidate();
			}
		}
	}

	/**
	 * Handles the four tool buttons by view identity; any other view does nothing.
	 */
	public void onClick(View view) {
		EditBindingBase binding2 = binding;
		if (view == binding2.editImage) {
			// currentBitmap is passed through config.overlayBitmap; the filter screen's result is read
			// back from the same field.
			config.overlayBitmap = currentBitmap;
			Intent filterActivity = new Intent(this, FilterActivity.class);
			filterActivity.putExtra("type", 1);
			startActivityForResult(filterActivity, 1);
		} else if (view == binding2.changeImage) {
			PuzzleView puzzleView = binding.puzzleView;
			PieceItem item = puzzleView.selectedPiece;
			if (item != null) {
				// Turns the image a quarter turn around the centre of the piece's bounds, on top
				// of its existing transform.
				item.matrix.postRotate(90.0f, item.bounds.centerX(), item.bounds.centerY());
				// After turning, the image may be too small to fill the piece, so it is scaled up
				// evenly around its own centre to the minimum. For example, a minimum of 1.2 and a
				// current scale of 0.8 give a factor of 1.5 on both axes.
				float targetScale = PieceMath.getMinScale(item);
				float currentScale = item.getScale();
				if (currentScale < targetScale) {
					float value = targetScale / item.getScale();
					float value2 = targetScale / item.getScale();
					PointF tempPoint = new PointF();
					PointF center = item.getCenter();
					tempPoint.set(center);
					item.scale(value, value2, tempPoint);
				}

				// Coverage is checked in a frame turned back by the piece's rotation, so the image
				// and the bounds compare as axis-aligned rectangles.
				float radian = item.getRotation();

				float[] tempFloats = new float[8];
				float[] tempFloats2 = new float[8];

				// TEMP_MATRIX is a shared static matrix, so it is reset before each use to keep
				// earlier transforms out.
				Matrix tempMatrix = PieceMath.TEMP_MATRIX;
				tempMatrix.reset();
				tempMatrix.setRotate(-radian);
				item.matrix.mapPoints(item.mappedPoints, item.basePoints);
				tempMatrix.mapPoints(tempFloats, item.mappedPoints);
				tempMatrix.mapPoints(tempFloats2, PieceMath.getCorners(item.bounds.getPoints()));
				RectF rect = PieceMath.getBounds(tempFloats);
				RectF rect2 = PieceMath.getBounds(tempFloats2);
				if (!rect.contains(rect2)) {
					// move the image back so it covers the piece bounds again

					tempMatrix.reset();
					tempMatrix.setRotate(-item.getRotation());
					item.matrix.mapPoints(item.mappedPoints, item.basePoints);

					float[] mappedPoints = Arrays.copyOf(item.mappedPoints, item.mappedPoints.length);
					float[] pieceBoundsCorners = PieceMath.getCorners(item.bounds.getPoints());
					tempMatrix.mapPoints(mappedPoints);
					tempMatrix.mapPoints(pieceBoundsCorners);
					RectF mappedRect = PieceMath.getBounds(mappedPoints);
					RectF pieceRect = PieceMath.getBounds(pieceBoundsCorners);
					// Positive left/top offsets and negative right/bottom offsets are gaps where
					// the piece shows through. For example, an image rect of (10,0,110,100) over a
					// piece rect of (0,0,100,100) gives offsets [10,0,0,0]. At zero rotation that
					// translates by (-10,0), closing the left gap.
					float offsetLeft = mappedRect.left - pieceRect.left;
					float offsetTop = mappedRect.top - pieceRect.top;
					float offsetRight = mappedRect.right - pieceRect.right;
					float offsetBottom = mappedRect.bottom - pieceRect.bottom;
					float[] offset = new float[]{offsetLeft > 0.0f ? offsetLeft : 0.0f, offsetTop > 0.0f ? offsetTop : 0.0f, offsetRight < 0.0f ? offsetRight : 0.0f, offsetBottom < 0.0f ? offsetBottom : 0.0f};
					tempMatrix.reset();
					tempMatrix.setRotate(item.getRotation());
					// mapPoints reads the four values as two (x,y) pairs, so the left/top and
					// right/bottom corrections are each rotated back into screen space before they
					// are summed.
					tempMatrix.mapPoints(offset);
					item.matrix.postTranslate(-(offset[0] + offset[2]), -(offset[1] + offset[3]));

				}
				// update() refreshes the piece's derived state from its matrix before the view
				// redraws.
				puzzleView.selectedPiece.update();
				puzzleView.invalidate();
			}
		} else if (view == binding2.fliphImage) {
			PuzzleView puzzleView = binding.puzzleView;
			PieceItem item = puzzleView.selectedPiece;
			if (item != null) {
				// Mirrors left to right about the bounds centre. Because postScale stacks on the
				// current matrix, pressing twice restores the original.
				item.matrix.postScale(-1.0f, 1.0f, item.bounds.centerX(), item.bounds.centerY());
				puzzleView.selectedPiece.update();
				puzzleView.invalidate();
			}
		} else if (view == binding2.flipvImage) {
			PuzzleView puzzleView = binding.puzzleView;
			PieceItem item = puzzleView.selectedPiece;
			if (item != null) {
				// Mirrors top to bottom about the bounds centre; like the horizontal flip, it
				// cancels itself when applied twice.
				item.matrix.postScale(1.0f, -1.0f, item.bounds.centerX(), item.bounds.centerY());
				puzzleView.selectedPiece.update();
				puzzleView.invalidate();
			}
		}
	}

}
