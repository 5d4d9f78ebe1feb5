/*
 * Empty Serializable root for model classes, with a fixed serialVersionUID.
 */
package galvavo.com.gkw.base;

import java.io.Serializable;

public class BaseModel implements Serializable
{
    private static final long serialVersionUID = 1047049862992455675L;
}
