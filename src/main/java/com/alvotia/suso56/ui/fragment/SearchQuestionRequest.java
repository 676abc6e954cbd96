/*
 * ResponseCallback that types the search reply as a BaseServerResponse of QuestionResponse; it
 * holds only a SearchQuestionFragment reference.
 */
package com.alvotia.suso56.ui.fragment;

import com.alvotia.suso56.model.BaseServerResponse;
import com.alvotia.suso56.model.QuestionResponse;

import app.parse.ResponseCallback;

class SearchQuestionRequest extends ResponseCallback<BaseServerResponse<QuestionResponse>> {
	final SearchQuestionFragment fragment;

	SearchQuestionRequest(SearchQuestionFragment fragment) {
		this.fragment = fragment;
	}
}
