/*
 * Shows the camera preview on a SurfaceView and tries to decode a QR code from every preview
 * frame, finishing with the decoded text in the "result" extra on the first success. The camera is
 * opened in onResume and released in onPause, while the surface arrives through the SurfaceHolder
 * callbacks. setPreviewDisplay is called from both sides and acts only once both exist, so either
 * may come first.
 */
package net.cybevia.balang.extra.zxing.activity;

import android.app.Activity;
import android.content.Intent;
import android.hardware.Camera;
import android.os.Bundle;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import java.io.IOException;

import net.cybevia.balang.R;

/**
 * 扫描二维码：打开相机，解码预览帧，成功后把结果放在"result"中返回
 */
public class MipcaActivityCapture extends Activity implements
		SurfaceHolder.Callback, Camera.PreviewCallback {

	private Camera camera;

	private Camera.Size previewSize; // 预览帧的尺寸，打开相机时读取一次

	private SurfaceHolder surfaceHolder;

	private QRCodeReader reader = new QRCodeReader();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.code_qr);
		SurfaceView surfaceView = (SurfaceView) findViewById(R.id.preview_view);
		surfaceView.getHolder().addCallback(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Camera.open throws a RuntimeException when it cannot connect and returns null when there
		// is no back camera. Both cases finish with no result set, so the caller gets
		// RESULT_CANCELED.
		try {
			camera = Camera.open();
		} catch (RuntimeException e) {
			camera = null;
		}
		if (camera == null) {
			finish();
			return;
		}
		previewSize = camera.getParameters().getPreviewSize();
		setPreviewDisplay();
		camera.setPreviewCallback(this);
		camera.startPreview();
	}

	@Override
	protected void onPause() {
		// 离开界面时释放相机
		if (camera != null) {
			// The callback is cleared before release so that no frame reaches onPreviewFrame after
			// the camera is gone.
			camera.setPreviewCallback(null);
			camera.stopPreview();
			camera.release();
			camera = null;
		}
		super.onPause();
	}

	private void setPreviewDisplay() {
		if (camera != null && surfaceHolder != null) {
			try {
				camera.setPreviewDisplay(surfaceHolder);
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}

	public void surfaceCreated(SurfaceHolder holder) {
		surfaceHolder = holder;
		setPreviewDisplay();
	}

	public void surfaceChanged(SurfaceHolder holder, int format, int width,
			int height) {
	}

	public void surfaceDestroyed(SurfaceHolder holder) {
		surfaceHolder = null;
	}

	public void onPreviewFrame(byte[] data, Camera camera) {
		// Frames keep arriving between finish and onPause, so this check stops a later decode from
		// overwriting the result.
		if (isFinishing()) {
			return;
		}
		// Only the luminance plane is read. In NV21 the first width*height bytes are the Y values,
		// for example 640*480 = 307200 bytes of a 460800-byte frame, and the crop covers the whole
		// frame.
		PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(data,
				previewSize.width, previewSize.height, 0, 0, previewSize.width, previewSize.height, false);
		try {
			Result result = reader.decode(new BinaryBitmap(new HybridBinarizer(source)));
			Intent resultIntent = new Intent();
			resultIntent.putExtra("result", result.getText());
			setResult(RESULT_OK, resultIntent);
			finish();
		} catch (ReaderException e) {
			// 这一帧没有二维码，继续扫描
		} finally {
			// This runs after both success and failure, so no decoder state carries into the next
			// frame.
			reader.reset();
		}
	}
}
