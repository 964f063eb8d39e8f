package com.valtevia.yxqn.data.model.response;

import com.valtevia.yxqn.data.bean.response.BasePage;

/**
 * One page of a search result; the same page as BasePage (list, total, pages).
 */
public class PageResult<T> extends BasePage<T> {
}
