/*
 * Abstract base that narrows Resource to key types extending ResourceKey and adds no members.
 */
package app.resource;

import app.store.Resource;
import app.store.ResourceKey;

public abstract class ResourceHolder<T extends ResourceKey> extends Resource<T> {}
