package app.model;

import java.io.Serializable;

/**
 * 基础数据模型
 *
 */
public class BaseModel implements Serializable {

}
