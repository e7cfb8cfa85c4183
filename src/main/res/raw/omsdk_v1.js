// Placeholder for the OM SDK service script (omsdk-v1.js), which is not served here.
var omidSessionPlaceholder = true;
