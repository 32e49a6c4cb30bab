package com.altazo.views.ui.search

/*
Combined interface for MUTABLE state structure to be accessible from the composables
 */
interface ISearchAndSortFilterViewModel : ISearchViewModel, ISortFilterViewModel
