package app.view.bind;

/**
 *  占位类
 *
 */
public class Placeholder
{
}
