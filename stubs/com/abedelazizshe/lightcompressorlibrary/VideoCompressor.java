package com.abedelazizshe.lightcompressorlibrary;

import android.os.Handler;
import android.os.Looper;

import org.jcodec.api.FrameGrab;
import org.jcodec.api.PictureWithMetadata;
import org.jcodec.codecs.h264.H264Encoder;
import org.jcodec.codecs.h264.encode.RateControl;
import org.jcodec.codecs.h264.io.model.SliceType;
import org.jcodec.common.Codec;
import org.jcodec.common.MuxerTrack;
import org.jcodec.common.VideoCodecMeta;
import org.jcodec.common.VideoEncoder;
import org.jcodec.common.io.FileChannelWrapper;
import org.jcodec.common.io.NIOUtils;
import org.jcodec.common.model.ColorSpace;
import org.jcodec.common.model.Packet;
import org.jcodec.common.model.Picture;
import org.jcodec.common.model.Rect;
import org.jcodec.common.model.Size;
import org.jcodec.containers.mp4.muxer.MP4Muxer;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.PriorityQueue;

/**
 * Stand-in for the VideoCompressor of the LightCompressor library, which is not served here. It
 * decodes the source MP4's H.264 video with JCodec (org.jcodec:jcodec), scales the frames down and
 * encodes them again with a coarser fixed quantiser the lower the quality, and writes an MP4 with
 * that one video track (the source's audio is not carried over).
 */
public class VideoCompressor {

    /** Output timescale: 90 kHz, as MP4 video tracks commonly use. */
    private static final int TIMESCALE = 90000;

    /** Decoded frames held back to put B-frame streams from decode into display order. */
    private static final int REORDER_FRAMES = 4;

    /**
     * Compresses srcPath into destPath on a worker thread. The two flags are accepted as the
     * caller passes them (false, false) and change nothing here.
     */
    public static void start(final String srcPath, final String destPath,
                             final CompressionListener listener, final VideoQuality quality,
                             boolean flag1, boolean flag2) {
        final Handler main = new Handler(Looper.getMainLooper());
        main.post(listener::onStart);
        new Thread(() -> {
            try {
                compress(srcPath, destPath, quality, listener);
                main.post(listener::onSuccess);
            } catch (Exception | OutOfMemoryError e) {
                if (destPath != null) {
                    new File(destPath).delete();
                }
                final String message = e.getMessage() != null ? e.getMessage() : e.toString();
                main.post(() -> listener.onFailure(message));
            }
        }, "VideoCompressor").start();
    }

    private static void compress(String srcPath, String destPath, VideoQuality quality,
                                 CompressionListener listener) throws Exception {
        float scale;
        int qp;
        switch (quality) {
            case LOW:
                scale = 0.5f;
                qp = 38;
                break;
            case MEDIUM:
                scale = 0.75f;
                qp = 33;
                break;
            case HIGH:
                scale = 1f;
                qp = 30;
                break;
            default:
                scale = 1f;
                qp = 27;
                break;
        }

        File src = srcPath == null ? null : new File(srcPath);
        if (src == null || !src.isFile() || !src.canRead()) {
            throw new FileNotFoundException("Source video not found or not readable: " + srcPath);
        }
        FileChannelWrapper in = NIOUtils.readableChannel(src);
        FileChannelWrapper out = null;
        try {
            FrameGrab grab = FrameGrab.createFrameGrab(in);
            int total = Math.max(1, grab.getVideoTrack().getMeta().getTotalFrames());

            out = NIOUtils.writableChannel(new File(destPath));
            MP4Muxer muxer = MP4Muxer.createMP4MuxerToChannel(out);
            Writer writer = new Writer(muxer, new H264Encoder(new FixedQp(qp)));

            PriorityQueue<PictureWithMetadata> queue = new PriorityQueue<>(REORDER_FRAMES + 1,
                    (a, b) -> Double.compare(a.getTimestamp(), b.getTimestamp()));
            int done = 0;
            PictureWithMetadata frame;
            while ((frame = grab.getNativeFrameWithMetadata()) != null) {
                // Before each frame: the share of frames already done, 0 up to below 100.
                listener.onProgress(Math.min(done, total - 1) * 100f / total);
                Picture pic = frame.getPicture();
                int w = Math.max(2, Math.round(pic.getCroppedWidth() * scale) & ~1);
                int h = Math.max(2, Math.round(pic.getCroppedHeight() * scale) & ~1);
                // The decoder reuses its picture, so the scaled copy is what waits in the queue.
                queue.add(PictureWithMetadata.createPictureWithMetadata(
                        scale(pic, w, h), frame.getTimestamp(), frame.getDuration()));
                if (queue.size() > REORDER_FRAMES) {
                    PictureWithMetadata next = queue.poll();
                    writer.write(next, queue.peek().getTimestamp() - next.getTimestamp());
                }
                done++;
            }
            if (done == 0) {
                throw new IllegalStateException("No video frames in " + srcPath);
            }
            while (!queue.isEmpty()) {
                PictureWithMetadata next = queue.poll();
                writer.write(next, queue.isEmpty() ? next.getDuration()
                        : queue.peek().getTimestamp() - next.getTimestamp());
            }
            muxer.finish();
        } finally {
            NIOUtils.closeQuietly(in);
            NIOUtils.closeQuietly(out);
        }
    }

    /** Encodes frames in display order into one H.264 track, timed by their durations. */
    private static class Writer {
        private final MP4Muxer muxer;
        private final H264Encoder encoder;
        private MuxerTrack track;
        private ByteBuffer buffer;
        private long pts;
        private int frameNo;

        Writer(MP4Muxer muxer, H264Encoder encoder) {
            this.muxer = muxer;
            this.encoder = encoder;
        }

        void write(PictureWithMetadata frame, double durationSec) throws IOException {
            Picture pic = frame.getPicture();
            if (track == null) {
                track = muxer.addVideoTrack(Codec.H264, VideoCodecMeta.createSimpleVideoCodecMeta(
                        new Size(pic.getCroppedWidth(), pic.getCroppedHeight()), ColorSpace.YUV420J));
                buffer = ByteBuffer.allocate(encoder.estimateBufferSize(pic));
            }
            buffer.clear();
            VideoEncoder.EncodedFrame encoded = encoder.encodeFrame(pic, buffer);
            long duration = Math.max(1, Math.round(durationSec * TIMESCALE));
            // The muxer keeps the packet's data until its chunk is written, so it gets a copy.
            track.addFrame(Packet.createPacket(NIOUtils.clone(encoded.getData()), pts, TIMESCALE,
                    duration, frameNo++, encoded.isKeyFrame() ? Packet.FrameType.KEY
                            : Packet.FrameType.INTER, null));
            pts += duration;
        }
    }

    /** Every macroblock at one quantiser; a higher qp gives a smaller, coarser picture. */
    private static class FixedQp implements RateControl {
        private final int qp;

        FixedQp(int qp) {
            this.qp = qp;
        }

        @Override
        public int startPicture(Size size, int maxSize, SliceType sliceType) {
            return qp;
        }

        @Override
        public int initialQpDelta() {
            return 0;
        }

        @Override
        public int accept(int bits) {
            return 0;
        }
    }

    /**
     * Box-filters the visible (cropped) area of a planar YUV picture into a new w x h YUV420J
     * picture whose planes are padded to whole 16x16 macroblocks by repeating the edge pixels.
     */
    private static Picture scale(Picture src, int w, int h) {
        int paddedW = (w + 15) & ~15;
        int paddedH = (h + 15) & ~15;
        Picture dst = Picture.createCropped(paddedW, paddedH, ColorSpace.YUV420J,
                new Rect(0, 0, w, h));
        for (int p = 0; p < 3; p++) {
            byte[] in = src.getPlaneData(p);
            int stride = src.getPlaneWidth(p);
            int x0 = src.getStartX() * stride / src.getWidth();
            int y0 = src.getStartY() * src.getPlaneHeight(p) / src.getHeight();
            int sw = Math.max(1, src.getCroppedWidth() * stride / src.getWidth());
            int sh = Math.max(1, src.getCroppedHeight() * src.getPlaneHeight(p) / src.getHeight());

            byte[] outData = dst.getPlaneData(p);
            int outStride = dst.getPlaneWidth(p);
            int dw = p == 0 ? w : w / 2;
            int dh = p == 0 ? h : h / 2;
            for (int y = 0; y < dst.getPlaneHeight(p); y++) {
                int yy = Math.min(y, dh - 1);
                int ya = y0 + yy * sh / dh;
                int yb = Math.max(ya + 1, y0 + (yy + 1) * sh / dh);
                for (int x = 0; x < outStride; x++) {
                    int xx = Math.min(x, dw - 1);
                    if (xx != x || yy != y) {
                        // Padding: repeat the nearest visible pixel.
                        outData[y * outStride + x] = outData[yy * outStride + xx];
                        continue;
                    }
                    int xa = x0 + x * sw / dw;
                    int xb = Math.max(xa + 1, x0 + (x + 1) * sw / dw);
                    int sum = 0;
                    for (int sy = ya; sy < yb; sy++) {
                        for (int sx = xa; sx < xb; sx++) {
                            sum += in[sy * stride + sx];
                        }
                    }
                    outData[y * outStride + x] = (byte) Math.round((float) sum / ((yb - ya) * (xb - xa)));
                }
            }
        }
        return dst;
    }
}
