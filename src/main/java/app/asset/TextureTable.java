/*
 * Resource holder keyed by ResourceKey that exposes a Hashtable mapping Long ids to StickerGroup
 * values.
 */
package app.asset;

import app.resource.ResourceHolder;
import app.store.ResourceKey;
import sticker.group.StickerGroup;

import java.util.Hashtable;

public class TextureTable extends ResourceHolder<ResourceKey> {
    public Hashtable<Long, StickerGroup> textures;

}
