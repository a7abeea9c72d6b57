/*
 * Wraps a ProcessingPipeline that passes GL textures from a frame sink through an effect engine to
 * an output renderer, and manages the effect data held by the engine's processor. The constructor
 * builds each stage, replacing any the pipeline already had, and points them all at one
 * FilterOutput input. prepare binds the engine to the renderer's output and creates the
 * MediaEffectProcessor. Until that processor exists, adding effects returns false and the removal
 * methods do nothing. processFrame pushes each frame and returns the output texture, or the input
 * texture when there is none. release tears down the engine and the pipeline, and finalize calls
 * it.
 */
package video.engine;

import android.opengl.GLES20;

import com.ralteto.app.activities.activity.VideoEditActivity;

import media.effect.data.AnimationData;
import media.effect.data.EffectChainBase;
import media.effect.data.FilterItem;
import media.effect.data.MediaEffectProcessor;
import media.effect.data.StickerData;
import media.engine.pipeline.BufferedFrameSink;
import media.engine.pipeline.DirectFrameSink;
import media.engine.pipeline.EffectProcessor;
import media.engine.pipeline.FilterOutput;
import media.engine.pipeline.FilterTarget;
import media.engine.pipeline.FrameSink;
import media.engine.pipeline.OutputRenderer;
import media.engine.pipeline.ProcessingPipeline;
import media.engine.pipeline.Renderer;
import media.geometry.Size;
import app.gl.GlUtils;
import app.gl.RenderTexture;
import media.gl.context.GlContextHolder;
import media.gl.output.TextureOutput;
import media.gl.target.FrameTarget;
import media.log.Logger;
import app.scene.SceneGroup;
import video.effect.api.EffectListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class EngineVideoProcessor implements VideoProcessor {
    /**
     * The same object as pipeline.renderer; processFrame reads the output texture id from it.
     */
    public Renderer renderer;
    public ProcessingPipeline pipeline;
    /**
     * The same object as pipeline.processor; every effect add and remove goes through its
     * effectManager.
     */
    public EffectEngine effectEngine;
    /**
     * The FilterOutput used as the pipeline's input target; processFrame keeps its inputSize equal
     * to the incoming frame size.
     */
    public FilterTarget frameInput;


    /**
     * isEgl14Context selects a DirectFrameSink when true and a BufferedFrameSink otherwise;
     * openHandleThread is passed straight to the pipeline.
     */
    public EngineVideoProcessor(boolean isEgl14Context, boolean openHandleThread) {
        pipeline = new ProcessingPipeline(openHandleThread);
        FilterOutput filterOutput = new FilterOutput();
        frameInput = filterOutput;
        filterOutput.outputEnabled = true;
        filterOutput.refresh();

        // 设置输入
        FilterTarget input = frameInput;
        if (input != null) {
            pipeline.inputTarget = input;
        }

        // 替换帧处理器
        FrameSink frameSink = isEgl14Context ? new DirectFrameSink() : new BufferedFrameSink();
        // A sink the pipeline already holds is released before it is replaced.
        FrameSink oldSink = pipeline.frameSink;
        if (oldSink != null) {
            oldSink.release();
        }
        pipeline.frameSink = frameSink;
        // The converter and callback are cleared, and the sink reads frames from the shared input
        // target.
        frameSink.setConverter(null);
        pipeline.frameSink.setCallback(null);
        pipeline.frameSink.setInput(pipeline.inputTarget);

        // 替换效果处理器
        effectEngine = new EffectEngine();
        // The cast assumes any existing processor is an EffectEngine; it is destroyed before the
        // new engine takes its place.
        EffectProcessor oldProcessor = pipeline.processor;
        if (oldProcessor != null) {
            ((EffectEngine) oldProcessor).destroy();
        }
        pipeline.processor = effectEngine;
        FilterTarget processorInput = pipeline.inputTarget;
        if (processorInput != null) {
            effectEngine.inputTarget = processorInput;
            effectEngine.refresh();
        }

        // 替换输出渲染
        OutputRenderer outputRenderer = new OutputRenderer();
        renderer = outputRenderer;
        // All three stages end up reading the same input target.
        Renderer oldRenderer = pipeline.renderer;
        if (oldRenderer != null) {
            ((OutputRenderer) oldRenderer).release();
        }
        pipeline.renderer = outputRenderer;
        outputRenderer.input = pipeline.inputTarget;
    }

    /**
     * 添加效果数据
     */
    public boolean addMediaEffect(FilterItem data) {
        // Returns true only when the engine, its effect manager and the data are all non-null and
        // the data store accepts the item.
        EffectEngine engine = effectEngine;
        if (engine != null) {
            EffectChainBase effectManager = engine.effectManager;
            boolean added;
            if (effectManager != null) {
                MediaEffectProcessor processor = (MediaEffectProcessor) effectManager;
                if (data != null) {
                    // Sticker and animation items mark the processor as changed even if the store
                    // later rejects them.
                    if (data instanceof StickerData || data instanceof AnimationData) {
                        processor.changed = true;
                    }
                    FilterItem.MediaEffectType type = data.effectType;
                    FilterItem.MediaEffectType stickerType = FilterItem.MediaEffectType.TuSdKMediaEffectDataTypeSticker;
                    // 贴纸只保留一个
                    if (type == stickerType) {
                        processor.dataStore.clearType(stickerType);
                        processor.updateStickers();
                    }
                    added = processor.dataStore.add(data);
                } else {
                    added = false;
                }
            } else {
                added = false;
            }
            if (added)
                return true;
        }
        return false;
    }


    /**
     * 准备效果处理引擎
     */
    public void prepare() {
        ProcessingPipeline p = pipeline;
        if (p == null)
            return;

        // The prepared flag is set before any binding, so the body runs at most once, even when
        // the binding below is skipped.
        if (p.isReady("prepare") && !p.prepared) {
            p.prepared = true;
            if (p.syncContext) {
                GlUtils.checkContext(GlContextHolder.current());
            }
            // The sink, the engine and the renderer are rewired to the current input target before
            // the sink is handed the processor.
            p.frameSink.setInput(p.inputTarget);

            EffectEngine engine = (EffectEngine) p.processor;
            FilterTarget input = p.inputTarget;
            if (input != null) {
                engine.inputTarget = input;
                engine.refresh();
            }
            ((OutputRenderer) p.renderer).input = p.inputTarget;
            p.frameSink.setProcessor(p.processor);

            // 绑定引擎输出
            EffectEngine boundEngine = (EffectEngine) p.processor;
            Renderer output = p.renderer;
            // A null engine source only logs a warning, and because prepared is already true,
            // later calls do not retry the binding.
            if (boundEngine.source == null) {
                Logger.warn("%s bindEngineOutput has released.", "TuSdkEngineVideoProcessorImpl");
            } else if (output != null) {
                boundEngine.renderer = output;
                // The effect manager is created only once; the list can hold at most the
                // renderer's single output target.
                if (boundEngine.effectManager == null) {
                    OutputRenderer outputRenderer = (OutputRenderer) output;
                    ArrayList list = new ArrayList<>(2);
                    FrameTarget target = outputRenderer.output;
                    if (target != null) {
                        list.add(target);
                    }
                    // Without an output, no processor is created, so addMediaEffect keeps
                    // returning false.
                    if (list.size() < 1) {
                        Logger.error("%s bindEngineOutput has not output", "TuSdkEngineVideoProcessorImpl");
                    } else {
                        // The engine and the processor share one scene group, and the processor is
                        // given the engine's listener.
                        MediaEffectProcessor processor = new MediaEffectProcessor();
                        boundEngine.effectManager = processor;
                        processor.listener = boundEngine.effectListener;
                        boundEngine.sceneGroup = processor.sceneGroup;
                        for (GlUtils.Target outputTarget : (ArrayList<GlUtils.Target>) list) {
                            SceneGroup group = ((MediaEffectProcessor) boundEngine.effectManager).sceneGroup;
                            if (group != null && outputTarget != null) {
                                synchronized (group.lock) {
                                    // Each output target is attached at index 0 while holding the
                                    // group's lock.
                                    group.outputs.addTarget(outputTarget, 0);
                                }
                            }
                        }
                        // Completes the chain: engine source, then scene group filter, then
                        // renderer output.
                        boundEngine.source.addTarget(boundEngine.sceneGroup.filter, 0);
                        boundEngine.refresh();
                    }
                }
            }
        }
    }


    /**
     * 处理视频帧数据
     */
    public int processFrame(int textureId, int width, int height, long videoTime) {
        ProcessingPipeline p = pipeline;
        // Once release has nulled the pipeline, frames pass through unchanged.
        if (p == null)
            return textureId;

        if (p.isReady("processFrame")) {
            FilterOutput input = (FilterOutput) p.inputTarget;
            Size size = input.inputSize;
            // Example: going from 1280x720 to 1920x1080 replaces inputSize and refreshes the
            // input, while a repeated size skips this.
            if (size.width != width || size.height != height) {
                input.inputSize = new Size(width, height);
                input.refresh();
            }
            p.frameSink.processFrame(textureId, width, height, null, videoTime);
        }

        // This rebinds the default framebuffer and resets the viewport to the frame size, even when
        // the pipeline is not ready.
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);
        GLES20.glViewport(0, 0, width, height);

        // A missing output or texture yields -1, which the check below treats as no output.
        TextureOutput output = ((OutputRenderer) renderer).output;
        RenderTexture texture;
        int outputTextureId;
        if (output != null && (texture = output.texture) != null) {
            outputTextureId = texture.textureId;
        } else {
            outputTextureId = -1;
        }
        // 没有输出纹理时返回原纹理
        if (outputTextureId < 1)
            return textureId;
        return outputTextureId;
    }

    /**
     * 清除所有效果数据
     */
    public void removeAllMediaEffects() {
        // Does nothing before prepare has created the effect manager.
        EffectEngine engine = effectEngine;
        if (engine == null)
            return;
        EffectChainBase effectManager = engine.effectManager;
        if (effectManager != null) {
            ((MediaEffectProcessor) effectManager).removeAllEffects();
        }
    }

    /**
     * 移除指定的效果数据
     *
     * @param data 效果数据
     */
    public boolean removeMediaEffect(FilterItem data) {
        EffectEngine engine = effectEngine;
        if (engine != null) {
            boolean removed;
            if (data == null) {
                removed = false;
            } else {
                EffectListener listener = engine.effectListener;
                if (listener != null) {
                    Arrays.asList(new FilterItem[]{data});
                    EffectListener activityListener = (VideoEditActivity.EditEffectListener) listener;
                }
                // The effect is detached from the scene group before the item is removed from its
                // type's list in the data store.
                MediaEffectProcessor processor = (MediaEffectProcessor) engine.effectManager;
                if (processor == null) {
                    removed = false;
                } else {
                    processor.sceneGroup.removeEffect(data.getEffect());
                    List typeList = (List) processor.dataStore.effectMap.get(data.effectType);
                    // True only if that type's list existed and contained the item.
                    removed = typeList != null && typeList.remove(data);
                    // applied is cleared whenever the processor exists, even if the item was not
                    // in the list.
                    data.applied = false;
                }
            }
            if (removed)
                return true;
        }
        return false;
    }

    /**
     * 移除指定类型的所有效果数据
     */
    public void removeMediaEffectsWithType(FilterItem.MediaEffectType type)
    {
        EffectEngine engine = effectEngine;
        if (engine == null)
            return;
        EffectChainBase effectManager = engine.effectManager;
        if (effectManager != null) {
            // The list is fetched before the type is cleared so that each item's effect can still
            // be detached from the scene group.
            List<FilterItem> list = (List) ((MediaEffectProcessor) effectManager).dataStore.effectMap.get(type);
            if (engine.effectListener != null && list != null && list.size() > 0
                    && (VideoEditActivity.EditEffectListener) engine.effectListener == null) {
                throw new NullPointerException();
            }
            MediaEffectProcessor processor = (MediaEffectProcessor) engine.effectManager;
            if (list != null)
                for (FilterItem item : list) {
                    processor.sceneGroup.removeEffect(item.getEffect());
                }
            processor.dataStore.clearType(type);
            // As in addMediaEffect, clearing stickers is followed by updateStickers.
            if (type == FilterItem.MediaEffectType.TuSdKMediaEffectDataTypeSticker) {
                processor.updateStickers();
            }
        }
    }

    /**
     * 释放资源
     */
    public void release() {
        // A null pipeline marks the object as released, so repeated calls return here.
        if (pipeline == null)
            return;

        // The engine is destroyed before the pipeline, and the pipeline is then nulled so later
        // calls become no-ops.
        effectEngine.destroy();
        pipeline.destroy();
        pipeline = null;
    }

    @Override
    public void finalize() throws Throwable {
        // Finalization releases resources if release was never called; otherwise release returns
        // at once.
        release();
        super.finalize();
    }
}
