package com.cydelor

class Son
