/*
 * Abstract resource holder whose subclasses build a Sprite from a Long id.
 */
package app.asset;

import app.resource.ResourceHolder;
import sticker.sprite.Sprite;

public abstract class SpriteLoader extends ResourceHolder {
    public abstract Sprite createSprite(Long id);
}
