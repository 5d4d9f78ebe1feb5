package galvavo.com.gkw.model;

/**
 * One page of articles introducing a series. The reply has the same shape as ProductApplyRes:
 * Result is 200 on success and 407 when the request timestamp has expired.
 */
public class ProductIntroduceRes extends ProductApplyRes {
}
